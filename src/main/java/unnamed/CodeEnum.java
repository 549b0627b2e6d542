/*
 * Represents five fixed coded constants, ZERO through FOUR, each built with equal index and code
 * arguments from 0 to 4. The constructor stores both arguments multiplied by fixed constants. Each
 * code accessor multiplies the stored code by another constant when it is read. Each of the four
 * static array methods returns a new array of the five constants in order.
 */
package unnamed;

public class CodeEnum implements Coded {
    // Both values are stored multiplied by a constant and decoded on read.
    final int index;
    final int code;
    static final CodeEnum ZERO = new CodeEnum(0, 0);
    static final CodeEnum ONE;
    static final CodeEnum TWO;
    static final CodeEnum THREE;
    static final CodeEnum FOUR;
    
    @Override
    public int getCode(final int n) {
        // Any RuntimeException from the multiplication is passed, with a fixed tag string, to
        // ExceptionWrapper.wrapException, and its result is thrown.
        try {
            return 587465729 * this.code;
        }
        catch (RuntimeException runtimeException) {
            throw ExceptionWrapper.wrapException(runtimeException, "sd.ag(" + ')');
        }
    }
    
    @Override
    public int getCode() {
        return 587465729 * this.code;
    }
    
    @Override
    public int getCodeValue() {
        return 587465729 * this.code;
    }
    
    @Override
    public int getAlternateCode() {
        return 1007588161 * this.code;
    }
    
    CodeEnum(final int index, final int code) {
        // Int multiplication wraps on overflow, so for nonzero arguments the stored fields
        // generally differ from the values passed in.
        this.index = index * -1283000387;
        this.code = code * -1123288063;
    }
    
    /**
     * Each call builds a new array, so a caller can change it without affecting the constants or
     * what later calls return.
     */
    static CodeEnum[] constants() {
        return new CodeEnum[] { CodeEnum.ZERO, CodeEnum.ONE, CodeEnum.TWO, CodeEnum.THREE, CodeEnum.FOUR };
    }
    
    static CodeEnum[] values() {
        return new CodeEnum[] { CodeEnum.ZERO, CodeEnum.ONE, CodeEnum.TWO, CodeEnum.THREE, CodeEnum.FOUR };
    }
    
    static CodeEnum[] valuesCopy() {
        return new CodeEnum[] { CodeEnum.ZERO, CodeEnum.ONE, CodeEnum.TWO, CodeEnum.THREE, CodeEnum.FOUR };
    }
    
    static CodeEnum[] allValues() {
        return new CodeEnum[] { CodeEnum.ZERO, CodeEnum.ONE, CodeEnum.TWO, CodeEnum.THREE, CodeEnum.FOUR };
    }
    
    static {
        // Runs after ZERO's inline initializer, following textual order, so all five constants are
        // set once class initialization finishes.
        ONE = new CodeEnum(1, 1);
        TWO = new CodeEnum(2, 2);
        THREE = new CodeEnum(3, 3);
        FOUR = new CodeEnum(4, 4);
    }
}
