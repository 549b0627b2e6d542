/*
 * Three Transforms per skeleton plus two flags; both flags start true, so the first use of a fresh
 * slot rebuilds both lowList and highList.
 */
package unnamed;

/**
 * One skeleton's cached transforms within a RenderBuffer: sharedList is the pose set for the
 * pass; lowList (the pose with every ancestor applied) is rebuilt while flagged, and highList
 * (a bone's default pose times lowList) while dirty.
 */
public class RenderSlot {
    boolean dirty = true;
    boolean flagged = true;
    final Transform highList = new Transform();
    final Transform lowList = new Transform();
    final Transform sharedList = new Transform();
}
