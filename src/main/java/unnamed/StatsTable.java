/*
 * Parses a stats file from an Archive into this object's public fields. The file is a sequence of
 * records, each led by a one-byte opcode: opcode 0 ends parsing, 1 skips a medium value, 2 sets
 * eleven stat fields, 3 fills the grid, and 5 sets scale and offset. Each stat is stored as the
 * read value times a fixed int constant. Four loaders walk this same format and differ only in the
 * extra arguments they pass and in how failures surface. loadStatsChecked also needs a matching
 * check value and wraps runtime errors.
 */
package unnamed;

public class StatsTable {

    final int levelCount = 2;
    final int tierCount = 3;
    final int gridCols2 = 5;
    final int gridHeight = 3;
    final int gridWidth = 5;

    /**
     * Sized tierCount by gridCols2, so 3 rows of 5 cells. An opcode 3 record fills all 15 cells
     * row by row.
     */
    public final int[][] grid = new int[tierCount][gridCols2];

    // Stat values are kept multiplied by a per-field key
    public int health = -2001612387;
    public int speed = -1627493771;
    public int armor = 25329221;
    public int attack = -1743040631;
    public int defense = -1072488823;
    public int luck = 1054907603;
    public int agility = 2014591953;
    public int mana = 1346584017;
    public int range = -482354039;
    public int cooldown = -429487605;
    public int morale = 574273691;
    public int scale = -544758803;
    public int offset = 1733474737;

    final int version = 1;

    /**
     * Reads records until opcode 0. A later record with the same opcode overwrites what an earlier
     * one set, and fields with no record keep their initial values.
     */
    public void loadStats(Archive archive) {
        // Every loader fetches the same file id, computed as the statsFile id times the same
        // constant.
        byte[] data = archive.getFile(Constants2.statsFile.id * 2024908617, (byte) 67);
        ByteStream bs = new ByteStream(data);

        int opcode;
        while (true) {
            opcode = bs.readUByteRawAlt((byte) -49);
            // Opcode 0 is the only way out of the loop, so the data must end with a zero opcode
            // byte.
            if (opcode == 0) {
                return;
            }
            // An opcode other than 1, 2, 3 or 5 matches no case and reads nothing more, so the
            // next byte is taken as the next opcode.
            switch (opcode) {
                case 1: {
                    // The value is read only to move past it and is not stored.
                    bs.readMediumC(-661045955);
                    break;
                }
                case 2:
                    // The eleven values are read in this fixed order, from health to morale, and
                    // each is multiplied by its own constant with Java int wraparound. A read
                    // value of 0 stores 0, and a read value of 1 stores the constant itself,
                    // 2001612387 for health. Scale and offset are not part of this record.
                    this.health = bs.readUnsignedSmartNeg((byte) -124) * 2001612387;
                    this.speed = bs.readUnsignedSmartNeg((byte) -38) * 1627493771;
                    this.armor = bs.readUnsignedSmartNeg((byte) -39) * -25329221;
                    this.attack = bs.readUnsignedSmartNeg((byte) -65) * 1743040631;
                    this.defense = bs.readUnsignedSmartNeg((byte) -60) * 1072488823;
                    this.luck = bs.readUnsignedSmartNeg((byte) -12) * -1054907603;
                    this.agility = bs.readUnsignedSmartNeg((byte) -48) * -2014591953;
                    this.mana = bs.readUnsignedSmartNeg((byte) -109) * -1346584017;
                    this.range = bs.readUnsignedSmartNeg((byte) -57) * 482354039;
                    this.cooldown = bs.readUnsignedSmartNeg((byte) -16) * 429487605;
                    this.morale = bs.readUnsignedSmartNeg((byte) -99) * -574273691;
                    break;
                case 3: {
                    // Cells are read in row-major order: row 0 cells 0 to 4, then row 1, then row
                    // 2. This order must match the order in which the data was written.
                    for (int i = 0; i < this.grid.length; ++i) {
                        for (int i1 = 0; i1 < this.grid[i].length; ++i1) {
                            this.grid[i][i1] = bs.readMediumC(-351187357);
                        }
                    }
                    break;
                }

                case 5:
                    // Both values are read through readTypedStatic with the StatKeys id, and each
                    // is multiplied by its own constant before it is stored.
                    this.scale = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, -221688748) * 544758803;
                    this.offset = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, -502679628) * -1733474737;
                    break;
            }
        }
    }

    /**
     * Parses the same way as loadStats. The check argument must equal 1526146783: it is tested
     * when opcode 0 ends the parse and on each row and cell of an opcode 3 record. Opcodes 1, 2
     * and 5 parse without testing it.
     */
    public void loadStatsChecked(Archive archive, int check) {
        try {
            byte[] data = archive.getFile(Constants2.statsFile.id * 2024908617, (byte) 121);
            ByteStream bs = new ByteStream(data);

            while (true) {
                while (true) {
                    int opcode = bs.readUByteRawAlt((byte) 17);
                    if (opcode == 0) {
                        // A wrong check value only surfaces at the end, after every record has
                        // already been applied to the fields.
                        if (check != 1526146783) {
                            throw new IllegalStateException();
                        }

                        return;
                    }

                    switch (opcode) {
                        case 1: {
                            bs.readMediumC(23883679);
                            break;
                        }
                        case 2:
                            this.health = bs.readUnsignedSmartNeg((byte) -55) * 2001612387;
                            this.speed = bs.readUnsignedSmartNeg((byte) -29) * 1627493771;
                            this.armor = bs.readUnsignedSmartNeg((byte) -104) * -25329221;
                            this.attack = bs.readUnsignedSmartNeg((byte) -108) * 1743040631;
                            this.defense = bs.readUnsignedSmartNeg((byte) -18) * 1072488823;
                            this.luck = bs.readUnsignedSmartNeg((byte) -72) * -1054907603;
                            this.agility = bs.readUnsignedSmartNeg((byte) -100) * -2014591953;
                            this.mana = bs.readUnsignedSmartNeg((byte) -86) * -1346584017;
                            this.range = bs.readUnsignedSmartNeg((byte) -15) * 482354039;
                            this.cooldown = bs.readUnsignedSmartNeg((byte) -81) * 429487605;
                            this.morale = bs.readUnsignedSmartNeg((byte) -43) * -574273691;
                            break;
                        case 3: {
                            for (int i1 = 0; i1 < this.grid.length; ++i1) {
                                // With a wrong check value, an opcode 3 record throws before any
                                // grid cell is written.
                                if (check != 1526146783) {
                                    throw new IllegalStateException();
                                }

                                for (int i2 = 0; i2 < this.grid[i1].length; ++i2) {
                                    if (check != 1526146783) {
                                        throw new IllegalStateException();
                                    }

                                    this.grid[i1][i2] = bs.readMediumC(980663986);
                                }
                            }
                            break;
                        }
                        // This case has no break, but it is the last case in the switch, so
                        // control still returns to the opcode loop.
                        case 5:
                            this.scale = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, 1603129847) * 544758803;
                            this.offset = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, -921715745) * -1733474737;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException, including the IllegalStateException from a failed check, is
            // passed to wrapException and whatever that returns is thrown, tagged with a fixed
            // label string.
            throw ExceptionWrapper.wrapException(e, "zz.ak(" + ')');
        }
    }

    // Dereferences the argument only when it is null
    public static void checkNull(ClientPreferences prefs, boolean flag) {
        if (prefs == null) {
            prefs.isHideUsernameFlag();
        }

    }

    /**
     * Uses an if-else chain in place of a switch. It applies opcodes the same way as loadStats and
     * leaves the loop with break on opcode 0.
     */
    public void loadStatsPlain(Archive archive) { 
        byte data[] = archive.getFile(Constants2.statsFile.id*2024908617, (byte)104);
			ByteStream bs = new ByteStream(data);
			while(true) {
				int opcode = bs.readUByteRawAlt((byte)8);
				if(opcode == 0)
					break;
				if(opcode == 1) {
					// The value is read to move past it and is not used.
					int estVal = bs.readMediumC(-1106161697);
				} else if(opcode == 2) {
					health = bs.readUnsignedSmartNeg((byte)-127) * 2001612387;
					speed = bs.readUnsignedSmartNeg((byte)-18) * 1627493771;
					armor = bs.readUnsignedSmartNeg((byte)-74) * -25329221;
					attack = bs.readUnsignedSmartNeg((byte)-13) * 1743040631;
					defense = bs.readUnsignedSmartNeg((byte)-46) * 1072488823;
					luck = bs.readUnsignedSmartNeg((byte)-5) * -1054907603;
					agility = bs.readUnsignedSmartNeg((byte)-22) * -2014591953;
					mana = bs.readUnsignedSmartNeg((byte)-97) * -1346584017;
					range = bs.readUnsignedSmartNeg((byte)-6) * 482354039;
					cooldown = bs.readUnsignedSmartNeg((byte)-115) * 429487605;
					morale = bs.readUnsignedSmartNeg((byte)-53) * -574273691;
				} else if(opcode == 3) {
					for(int i=0;i<grid.length;i++)
						for(int i2=0;i2<grid[i].length;i2++)
							grid[i][i2] = bs.readMediumC(-438181181);
				} else if(opcode == 5) {
					scale = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, -1080588599) * 544758803;
					offset = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, 1365345122) * -1733474737;
				}
			}
	}
	
    /**
     * Parses the same format as loadStatsPlain, passing different byte and int arguments to the
     * same reader calls.
     */
    public void loadStatsAlt(Archive archive) { 
        byte data[] = archive.getFile(Constants2.statsFile.id*2024908617, (byte)84);
			ByteStream bs = new ByteStream(data);
			while(true) {
				int opcode = bs.readUByteRawAlt((byte)-21);
				if(opcode == 0)
					break;
				if(opcode == 1) {
					int estVal = bs.readMediumC(-1140865554);
				} else if(opcode == 2) {
					health = bs.readUnsignedSmartNeg((byte)-34) * 2001612387;
					speed = bs.readUnsignedSmartNeg((byte)-8) * 1627493771;
					armor = bs.readUnsignedSmartNeg((byte)-69) * -25329221;
					attack = bs.readUnsignedSmartNeg((byte)-56) * 1743040631;
					defense = bs.readUnsignedSmartNeg((byte)1) * 1072488823;
					luck = bs.readUnsignedSmartNeg((byte)1) * -1054907603;
					agility = bs.readUnsignedSmartNeg((byte)-55) * -2014591953;
					mana = bs.readUnsignedSmartNeg((byte)-109) * -1346584017;
					range = bs.readUnsignedSmartNeg((byte)-53) * 482354039;
					cooldown = bs.readUnsignedSmartNeg((byte)-123) * 429487605;
					morale = bs.readUnsignedSmartNeg((byte)-75) * -574273691;
				} else if(opcode == 3) {
					for(int i=0;i<grid.length;i++)
						for(int i2=0;i2<grid[i].length;i2++)
							grid[i][i2] = bs.readMediumC(-825656298);
				} else if(opcode == 5) {
					scale = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, -875221417) * 544758803;
					offset = ByteStream.readTypedStatic(bs, VersionSource.StatKeys.id, 36353446) * -1733474737;
				}
			}
	}
	
}
