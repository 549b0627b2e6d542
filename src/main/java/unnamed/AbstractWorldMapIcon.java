/*
 * Implements RuneLite's WorldMapIcon as a base class that holds two CoordScaler points and a
 * stored base position, and hit-tests a point against two boxes around that position. The label
 * box is sized by getWidth and getHeight and placed by the alignment that UrlConstants.lookup
 * returns for getLayer. The sprite box comes from getDefinition: it is centred horizontally on the
 * base and extends down from it by the definition's score. Subclasses supply the layer, sizes and
 * definitions. The static helpers run the same tests on a passed icon, and the touch tests report
 * a hit when either box contains the point.
 */
package unnamed;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.worldmap.WorldMapIcon;

public abstract class AbstractWorldMapIcon implements WorldMapIcon{

    public static final int SIZE_LIMIT = 131072;
    /**
     * Point that getCoordinate converts into a WorldPoint; it is set from the constructor's second
     * argument.
     */
    public final CoordScaler coordinates;
    /**
     * Set from the constructor's first argument.
     */
    final public CoordScaler origin;
    /**
     * Stored unscaled: every bounds test multiplies baseX by 1665745171 and baseY by 90492281
     * before comparing, so the compared position is that product, not the raw field.
     */
    int baseX;
    static int category;
    int baseY;

    public CoordScaler getCoordinates(){
        return coordinates;
    }

    /**
     * Returns true when the label box test or the sprite box test hits. Tag 38 is above 1, so
     * isWithinArea returns its result instead of throwing, and the id passed to overlaps matches
     * the value its checks compare against, so that call never throws either.
     */
    public static boolean isTouching(AbstractWorldMapIcon vbObject, int i, int j){
        if(vbObject == null)
            return vbObject.isWithinRect(i, i);
        if(overlaps(vbObject, i, j, -1046050596))
            return true;
        if(vbObject.isWithinArea(i, j, (byte) 38))
            return true;
        return false;
    }

    /**
     * Sprite box test on inclusive bounds. With a scaled baseX of 100, a scaled rank of 20, a
     * scaled baseY of 50 and a scaled score of 30, x may run from 90 to 110 and y from 50 to 80.
     */
    public static boolean containsPoint(AbstractWorldMapIcon vbObject, int i, int j){
        if(vbObject == null)
            vbObject.isInsideBounds(i, i);
        // An icon with no definition has no sprite box, so no point can hit it.
        DateField dateField = vbObject.getDefinition(849367028);
        if(null == dateField)
            return false;
        // The rank is multiplied before the division by 2, so an odd scaled width loses a pixel: a
        // width of 21 gives a half-width of 10.
        if(i < vbObject.baseX * 1665745171 - 403560097 * dateField.rank / 2 || i > vbObject.baseX * 1665745171 + ((403560097 * dateField.rank) / 2))
            return false;
        if(j < 90492281 * vbObject.baseY || j > 90492281 * vbObject.baseY + -1352122419 * dateField.score)
            return false;
        return true;
    }

    /**
     * Decodes a string from the stream with a limit of 32767. Any runtime failure is rethrown
     * through ExceptionWrapper tagged "hr.ag(".
     */
    public static String readString(ByteStream statics, byte byte0){
        try{
            return StringCodec.decode(statics, 32767, -1684678759);
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hr.ag(").append(')').toString());
        }
    }

    public static ActorDef getRenderInfo(Holder context){
        return context.widget;
    }

    public static boolean hasValidLayer(AbstractWorldMapIcon vbObject){
        if(vbObject == null)
            vbObject.isEnabled();
        // A negative layer means the icon has no label, the same rule that checkLayer applies.
        if(vbObject.getLayer(-870109537) >= 0)
            return true;
        else
            return false;
    }

    /**
     * Label box test. Horizontal index 0 centres the box (inclusive ±k/2), 1 anchors it left [bx,
     * bx+k), and 2 anchors it right (bx-k, bx]. Vertical value 0 anchors the top [by, by+l), 1
     * centres it inclusively, and 2 anchors the bottom (by-l, by]. An index matching no case
     * leaves that axis unchecked. Example: bx=100, k=40, index 1 accepts x from 100 to 139 and
     * rejects 140. Each IllegalStateException fires only when id differs from -1046050596.
     */
    public static boolean overlaps(AbstractWorldMapIcon vbObject, int i, int j, int id){
        if(vbObject == null)
            return vbObject.overlapsExact(i, i, i);
        try{
            // Tag 15 is positive, so checkLayer returns false for a negative layer instead of
            // throwing, and with the expected id the test then reports no hit.
            if(!vbObject.checkLayer((byte) 15))
                if(id != -1046050596)
                    throw new IllegalStateException();
                else
                    return false;
            // The alignment entry is chosen by the icon's layer, so icons on the same layer share
            // the same anchoring.
            Utf8Codec leafLink = UrlConstants.lookup(vbObject.getLayer(-1623272956), -782435123);
            int k = vbObject.getWidth(-439138433);
            int l = vbObject.getHeight(-2048804544);
            switch(-1817025895 * leafLink.horizontalAlignment.index){
                default:
                    break;
                case 0:
                    if(i < vbObject.baseX * 1665745171 - k / 2 || i > 1665745171 * vbObject.baseX + k / 2)
                        return false;
                    break;
                case 1:
                    if(i >= vbObject.baseX * 1665745171){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(i < 1665745171 * vbObject.baseX + k)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 2:
                    if(i > 1665745171 * vbObject.baseX - k){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(i <= vbObject.baseX * 1665745171)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
            }
            switch(1567188249 * leafLink.verticalAlignment.value){
                default:
                    break;
                case 0:
                    if(j >= vbObject.baseY * 90492281){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(j < vbObject.baseY * 90492281 + l)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 1:
                    if(j >= 90492281 * vbObject.baseY - l / 2){
                        if(j <= l / 2 + vbObject.baseY * 90492281)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 2:
                    if(j > vbObject.baseY * 90492281 - l){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(j <= 90492281 * vbObject.baseY)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
            }
            return true;
        } catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hr.am(").append(')').toString());
        }
    }

    /**
     * Instance form of overlaps, with the same anchoring rules and the same id checks. It also
     * wraps failures as "hr.am(", so both paths report under one tag.
     */
    boolean overlapsExact(int i, int j, int id){
        try{
            if(!checkLayer((byte) 15))
                if(id != -1046050596)
                    throw new IllegalStateException();
                else
                    return false;
            Utf8Codec leafLink = UrlConstants.lookup(getLayer(-1623272956), -782435123);
            int k = getWidth(-439138433);
            int l = getHeight(-2048804544);
            switch(-1817025895 * leafLink.horizontalAlignment.index){
                default:
                    break;
                case 0:
                    if(i < baseX * 1665745171 - k / 2 || i > 1665745171 * baseX + k / 2)
                        return false;
                    break;
                case 1:
                    if(i >= baseX * 1665745171){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(i < 1665745171 * baseX + k)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 2:
                    if(i > 1665745171 * baseX - k){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(i <= baseX * 1665745171)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
            }
            switch(1567188249 * leafLink.verticalAlignment.value){
                default:
                    break;
                case 0:
                    if(j >= baseY * 90492281){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(j < baseY * 90492281 + l)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 1:
                    if(j >= 90492281 * baseY - l / 2){
                        if(j <= l / 2 + baseY * 90492281)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
                case 2:
                    if(j > baseY * 90492281 - l){
                        if(id != -1046050596)
                            throw new IllegalStateException();
                        if(j <= 90492281 * baseY)
                            break;
                        if(id != -1046050596)
                            throw new IllegalStateException();
                    }
                    return false;
            }
            return true;
        } catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hr.am(").append(')').toString());
        }
    }

    /**
     * Combines the label test and the sprite test like isTouchingPoint, but throws
     * IllegalStateException on a hit whenever tag is non-negative, so a caller needs a negative
     * tag to receive true. A miss returns false for any tag.
     */
    boolean overlapsArea(int x, int y, byte tag){


        try{
            if(overlaps(this, x, y, -1046050596)){

                if(tag >= 0)
                    throw new IllegalStateException();
                return true;
            }

            // Tag 74 is above 1, so isWithinArea does not throw here.
            if(isWithinArea(x, y, (byte) 74))
            {
                if(tag >= 0){
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        }catch (RuntimeException ex){
            throw ExceptionWrapper.wrapException(ex, (new StringBuilder()).append("hr.ai(").append(')').toString());
        }

    }

    /**
     * Same combined test as the static isTouching, with tag 5 keeping isWithinArea from throwing.
     */
    boolean isTouchingPoint(int x, int y){

        if(overlaps(this,x,y,-1046050596)){
            return true;
        }
        if(isWithinArea(x, y, (byte) 5))
        {
            return true;
        }
        return false;
    }

    /**
     * Sprite box test identical to containsPoint. It differs only in the argument passed to
     * getDefinition, which subclasses may use to pick a definition.
     */
    boolean isWithinBoundsAt(int x, int y){
        DateField sprite = getDefinition(627104774);
        if(null == sprite)
            return false;
        if(x < baseX * 1665745171 - 403560097 * sprite.rank / 2 || x > baseX * 1665745171 + ((403560097 * sprite.rank) / 2))
            return false;
        if(y < 90492281 * baseY || y > 90492281 * baseY + -1352122419 * sprite.score)
            return false;
        return true;
    }

    /**
     * Same sprite box test as isWithinBoundsAt, with a different argument to getDefinition.
     */
    boolean isWithinRect(int x, int y){
        DateField sprite = getDefinition(1863916950);
        if(null == sprite)
            return false;
        if(x < baseX * 1665745171 - 403560097 * sprite.rank / 2 || x > baseX * 1665745171 + ((403560097 * sprite.rank) / 2))
            return false;
        if(y < 90492281 * baseY || y > 90492281 * baseY + -1352122419 * sprite.score)
            return false;
        return true;
    }

    /**
     * Returns true for a non-negative layer, but at that point throws when tag is 0 or less;
     * callers pass 15 and 91. A negative layer returns false for any tag.
     */
    boolean checkLayer(byte tag){
        try{
            if(getLayer(-1725868710) >= 0)
            {
                if(tag <= 0){

                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        }catch (RuntimeException ex){
            throw ExceptionWrapper.wrapException(ex, (new StringBuilder()).append("hr.aq(").append(')').toString());
        }

    }

    /**
     * Nested form of the same inclusive sprite box test, with the same result as isWithinRect.
     */
    boolean isInsideBounds(int x, int y){
        DateField dateField = getDefinition(727951656);

        if(dateField == null){
            return false;
        }

        if (x >= this.baseX * 1665745171 - dateField.rank * 403560097 / 2 && x <= this.baseX * 1665745171 + dateField.rank * 403560097 / 2){
            if (y >= 90492281 * this.baseY && y <= 90492281 * this.baseY + dateField.score * -1352122419){
                return true;
            }
            else {
                return false;
            }

        }
        else {
            return false;
        }

    }

    /**
     * The same non-negative layer test as hasValidLayer and isActive, differing only in the
     * argument passed to getLayer.
     */
    boolean isEnabled(){
        return getLayer(1025986789) >= 0;
    }



    boolean isActive(){
        return (getLayer(33109692) >= 0);
    }

    /**
     * Inclusive sprite box test in which nearly every branch throws when tag is 1 or less, so
     * callers must pass a tag above 1 (they pass 5, 38 and 74). A missing definition returns
     * false.
     */
    boolean isWithinArea(int x, int y, byte tag){
        try{
            DateField dateField = getDefinition(2123249281);

            if(dateField == null){
                if(tag <= 1){

                    throw new IllegalStateException();
                }
                else {
                    return false;
                }

            }

            if (x >= this.baseX * 1665745171 - dateField.rank * 403560097 / 2){
                if(tag <= 1)
                {
                    throw new IllegalStateException();
                }
                if (x <= this.baseX * 1665745171 + dateField.rank * 403560097 / 2){
                    if (y >= this.baseY * 90492281){
                        if(tag <= 1)
                        {
                            throw new IllegalStateException();
                        }
                        if (y <= this.baseY * 90492281 + dateField.score * -1352122419){
                            return true;
                        }
                        if(tag <= 1)
                        {
                            throw new IllegalStateException();
                        }
                    }
                    return false;
                }
                if(tag <= 1)
                {
                    throw new IllegalStateException();
                }

            }
            return false;

        }catch(RuntimeException ex){

            throw ExceptionWrapper.wrapException(ex, (new StringBuilder()).append("hr.ad(").append(')').toString());

        }


    }

    abstract int getRotation();

    /**
     * Label box test with the same anchoring rules as overlaps but without id checks. Tag 91 keeps
     * checkLayer from throwing.
     */
    boolean fitsAt(int x,int y){

        if(checkLayer((byte) 91))
        {
            Utf8Codec anchor = UrlConstants.lookup(this.getLayer(1352234420), -112073227);
            int width = this.getWidth(1380159699);
            int height = this.getHeight(-2045721724);
            switch(-1817025895 * anchor.horizontalAlignment.index) {
                case 0:
                    if(x < 1665745171 * this.baseX - width / 2 || x > this.baseX * 1665745171 + width / 2) {
                        return false;
                    }
                    break;
                case 1:
                    if(x < this.baseX * 1665745171 || x >= this.baseX * 1665745171 + width) {
                        return false;
                    }
                    break;
                case 2:
                    // The last case needs no break because control leaves the switch here anyway.
                    if(x <= this.baseX * 1665745171 - width || x > this.baseX * 1665745171) {
                        return false;
                    }
            }

            switch(1567188249 * anchor.verticalAlignment.value) {
                case 0:
                    if(y < baseY * 90492281 || y >= baseY * 90492281 + height) {
                        return false;
                    }
                    break;
                case 1:
                    if(y < this.baseY * 90492281 - height / 2 || y > height / 2 + this.baseY * 90492281) {
                        return false;
                    }
                    break;
                case 2:
                    if(y <= this.baseY * 90492281 - height || y > this.baseY * 90492281) {
                        return false;
                    }
            }

            return true;
        }

        return false;
    }

    abstract DateField getSprite();

    abstract int getDirection();

    abstract int getHeight(int i);

    abstract DateField getDefinition(int id);

    abstract DateField getOverlay();

    abstract DateField getModel();

    abstract int getFootprint();

    public abstract int getLayer(int i);

    /**
     * The first argument becomes origin and the second becomes coordinates, which getCoordinate
     * reads.
     */
    AbstractWorldMapIcon(CoordScaler x, CoordScaler y){
        origin = x;
        coordinates = y;
    }

    @Override
    public WorldPoint getCoordinate() {
        // Each component is multiplied by its own fixed constant, and a new WorldPoint is built on
        // every call.
        CoordScaler point = getCoordinates();
        return new WorldPoint(-621797759 * point.x, 1479124089 * point.y,
                1846813669 * point.plane);
    }

    public abstract int getBaseX();

    public abstract int getBaseY();

    @Override
    public int getType() {
        return getLayer(1458166108);
    }



    abstract int getWidth(int i);

}
