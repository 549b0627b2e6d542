package unnamed;

/** Loaded interface components by group, found by packed id (group << 16 | child). */
public class WidgetTable {
	Widget[][] groups = new Widget[0][];

	Widget getWidget(int packedId, byte guard) {
		int group = packedId >>> 16;
		int child = packedId & 0xffff;
		if (group >= groups.length || groups[group] == null || child >= groups[group].length) {
			return null;
		}
		return groups[group][child];
	}
}
