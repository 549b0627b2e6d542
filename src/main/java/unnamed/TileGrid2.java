/*
 * Stores a 64-wide grid of ints row-major in a flat array, and every getter reads tiles[x + y*64],
 * ignoring any extra argument. The default constructor allocates 4096 entries, a 64 by 64 grid;
 * the other constructor keeps the given array itself, so later changes to that array show through
 * the getters. For example, (3, 2) reads index 131, and x=64, y=0 reads the same entry as (0, 1).
 * Static helpers compute a pan value from the cached world view and handle a six-character code
 * typed on the login screen.
 */
package unnamed;

public final class TileGrid2{

    public static final int MASK = 63;
    final int[] tiles;
    static final int TILE_COUNT = 4096;
    static final int LEVELS = 3;
    static final char CHAR_LIMIT = 192;

    static final int getPanValue(int i){
        try{
            // Maps a view value v to round(200 * (0.5 - v)): v=0 gives 100, v=0.5 gives 0 and v=1
            // gives -100.
            return Math.round(200F * (0.5F - (float)WorldViewManager.cachedWorldView.getValue(-1822420087)));
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hs.go(").append(')').toString());
        }
    }

    final int getTileChecked(int x, int y, int z){
        try{
            // An index outside the array throws ArrayIndexOutOfBoundsException, which is rethrown
            // tagged "hs.ak(".
            return this.tiles[x + y * 64];
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hs.ak(").append(')').toString());
        }
    }

    final int getTileValue(int x, int y){
        return tiles[x + y * 64];
    }

    final int getTileIndex(int i, int j){
        return tiles[i + j * 64];
    }

    final int getTile(int x, int y){
        return tiles[x + y * 64];
    }


    final int getTileFlag(int x, int y){
        return tiles[x + y * 64];
    }

    TileGrid2() {
        tiles = new int[4096];
    }

    /**
     * Uses the caller's array directly; it is not copied.
     */
    TileGrid2(int[] flags) {
        tiles = flags;
    }

    public static int getTileFromInstance(TileGrid2 grid, int i, int j, int k){
        if(grid == null)
            grid.getTileChecked(i, i, i);
        try{
            return grid.tiles[i + j * 64];
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hs.ak(").append(')').toString());
        }
    }

    static void parseInput(int i){
        try{
            LoginScreen.otpInput.trim();
            // Any length other than 6 shows the three code-length error lines and returns, unless
            // i is 16711935 or less, in which case it throws instead.
            if(LoginScreen.otpInput.length() != 6){
                if(i <= 16711935)
                    throw new IllegalStateException();
                PlayerEntity.setStatusText(OptionPrefixes.codeLengthErrorLine1, OptionPrefixes.codeLengthErrorLine2, OptionPrefixes.codeLengthErrorLine3, 354080393);
                return;
            }
            // A non-numeric code throws NumberFormatException, which is rethrown tagged "hs.as(".
            // The parsed number is stored multiplied by 1431653037, and the input is cleared only
            // after parsing succeeds.
            LoginState.otpCode = Integer.parseInt(LoginScreen.otpInput) * 1431653037;
            LoginScreen.otpInput = "";
            Sprites.setEnabled(true, 1467933280);
            PlayerEntity.setStatusText(OptionPrefixes.codeSubmittedLine1, OptionPrefixes.codeSubmittedLine2, OptionPrefixes.codeSubmittedLine3, 1561045553);
            // Runs after the submitted-code status lines are shown, moving the client to state 20.
            ClientState.changeState(20, (byte) -65);
        }catch(RuntimeException runtimeexception){
            throw ExceptionWrapper.wrapException(runtimeexception, (new StringBuilder()).append("hs.as(").append(')').toString());
        }
    }

}
