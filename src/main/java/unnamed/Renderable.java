/*
 * Declares only abstract members, so each subclass decides what a getModel call gives before the
 * model data is ready.
 */
package unnamed;

/**
 * Something drawn in the scene from an animated model: whether its model data is ready, the model
 * for its current frame (the getModel* variants give the same one; resolveModel takes the cycle),
 * and the speed, count and index of its animation frames.
 */
public abstract class Renderable extends SceneEntity {
    protected abstract boolean isModelLoaded();

    protected abstract boolean hasModel();

    protected abstract boolean isReady(byte check);

    protected abstract Model2 getModelA();

    protected abstract Model2 getModelB();

    protected abstract Model2 getModelC();

    protected abstract Model2 getModelD();

    protected abstract Model2 getModelE();

    /**
     * Unlike the getModel variants it takes the cycle, so the caller picks which moment's frame is
     * built.
     */
    protected abstract Model2 resolveModel(int cycle);

    protected abstract boolean isSpriteReady();

    protected abstract int getFrameSpeed(byte check);

    protected abstract int getFrameCount();

    protected abstract int getSequenceIndex();
}
