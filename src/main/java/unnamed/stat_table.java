package unnamed;

/** The type of ComponentCache.stats; nothing reads or writes its members yet. */
public class stat_table {
}
