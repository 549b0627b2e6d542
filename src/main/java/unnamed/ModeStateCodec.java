/*
 * Holds one boolean and four signed byte deltas for a StateCodec. Each read method fills them from
 * a ByteStream in the same layout: one flag byte, true only when it equals 1, then delta1 to
 * delta4 as one byte each. Each apply method copies the five values onto a Sprites object. The
 * read and apply variants are identical except that readWithVersion checks a version and two
 * methods rewrap failures.
 */
package unnamed;

public class ModeStateCodec extends StateCodec {
    boolean useFlag;
    byte delta1;
    byte delta2;
    byte delta3;
    byte delta4;
    /**
     * Group passed in at construction; no method of this class reads it.
     */
    final EntryGroup outer;
    static final int SERIAL = 1076101603;
    static final int ID_BASE = 79;
    static int counter;
    static ResourceCache cache;

    ModeStateCodec(EntryGroup outer) {
        this.outer = outer;
    }

    public static EventBuilder getHeadEntry(TaskManager queue){
        // Casts the first queued task, so a head of any other type throws ClassCastException.
        return (EventBuilder) queue.tasks.first();
    }

    @Override
    void readWithVersion(ByteStream buf, int version) {
        try{
            // A flag byte of 1 with a version of 1870278714 or more throws IllegalStateException,
            // which is rethrown tagged "hu.ak(". Any byte other than 1 sets the flag false.
            if(buf.readUByteRawAlt((byte) 80) == 1){
                if(version >= 1870278714)
                    throw new IllegalStateException();
                useFlag = true;
            }else{
                useFlag = false;
            }
            // The deltas are read in field order straight after the flag, so a stream laid out
            // differently shifts every value.
            delta1 = ByteStream.readByteStatic(buf, -1961259440);
            delta2 = ByteStream.readByteStatic(buf, 604706521);
            delta3 = ByteStream.readByteStatic(buf, 666873428);
            delta4 = ByteStream.readByteStatic(buf, -1308060419);
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hu.ak(").append(')').toString());
        }
    }

    @Override
    void readStateLegacy(ByteStream buf){
        // Only a flag byte of exactly 1 counts as true; 0, 2 or 255 all give false.
        useFlag = buf.readUByteRawAlt((byte) 9) == 1;
        delta1 = ByteStream.readByteStatic(buf, 705582686);
        delta2 = ByteStream.readByteStatic(buf, -347759385);
        delta3 = ByteStream.readByteStatic(buf, 532993964);
        delta4 = ByteStream.readByteStatic(buf, -761993049);
    }

    @Override
    void applyToCopy(Sprites sprites){
        sprites.useFlag = useFlag;
        sprites.delta1 = delta1;
        sprites.delta2 = delta2;
        sprites.delta3 = delta3;
        sprites.delta4 = delta4;
    }

    @Override
    void readState(ByteStream buf) {
        useFlag = buf.readUByteRawAlt((byte) 12) == 1;
        delta1 = ByteStream.readByteStatic(buf, 687806846);
        delta2 = ByteStream.readByteStatic(buf, -521485600);
        delta3 = ByteStream.readByteStatic(buf, 84405502);
        delta4 = ByteStream.readByteStatic(buf, 1210179112);
    }

    @Override
    void applyToView(Sprites sprites){
        sprites.useFlag = useFlag;
        sprites.delta1 = delta1;
        sprites.delta2 = delta2;
        sprites.delta3 = delta3;
        sprites.delta4 = delta4;
    }

    @Override
    void readStateAlt(ByteStream buf) {
        useFlag = buf.readUByteRawAlt((byte) 74) == 1;
        delta1 = ByteStream.readByteStatic(buf, 384547486);
        delta2 = ByteStream.readByteStatic(buf, 648341475);
        delta3 = ByteStream.readByteStatic(buf, -1349750416);
        delta4 = ByteStream.readByteStatic(buf, -1083172097);
    }

    /**
     * Copies the fields the same way as the other apply methods. The version argument plays no
     * part, and failures are rewrapped tagged "hu.ag(".
     */
    @Override
    void applyToChecked(Sprites sprites, int version){
        try{
            sprites.useFlag = useFlag;
            sprites.delta1 = delta1;
            sprites.delta2 = delta2;
            sprites.delta3 = delta3;
            sprites.delta4 = delta4;
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hu.ag(").append(')').toString());
        }
    }

    @Override
    void applyToTarget(Sprites sprites){
        sprites.useFlag = useFlag;
        sprites.delta1 = delta1;
        sprites.delta2 = delta2;
        sprites.delta3 = delta3;
        sprites.delta4 = delta4;
    }
}
