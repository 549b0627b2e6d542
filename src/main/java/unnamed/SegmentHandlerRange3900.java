/*
 * Two script ops on the exchange list: one sorts client.exchangeEvents by a chosen field, and the
 * other copies one record onto the int stack. Both return 1 to mean handled.
 */
package unnamed;

/**
 * Handler for one range of script opcodes, called by EntryComparator2.dispatchByRange.
 */
public class SegmentHandlerRange3900 {

	/**
	 * Script opcodes 3900 to 3999, on the exchange's event list (client.exchangeEvents); the
	 * numbers are this project's own. 3900 pops the direction (1 rising, 0 falling), then the
	 * order (0 the records' keys, 1 item ids, 2 quantities, 3 prices: EntryList's four
	 * comparators), and sorts the list. 3901 pops an index and pushes that record's item id,
	 * quantity and price. Every other opcode is reported as not handled (2).
	 */
	static int executeRange3900(int opcode, ClientScript script, boolean flag, int guard) {
		if (opcode == 3900) {
			// The direction is popped first, so a script pushes the order and then the direction.
			boolean ascending = Interpreter.popInt() == 1;
			int order = Interpreter.popInt();
			// Any order other than 0, 1 or 2 falls through to sortOrderC.
			EntryList.sortStatic(client.exchangeEvents, order == 0 ? EntryList.defaultOrder : order == 1 ? EntryList.sortOrderA
					: order == 2 ? EntryList.sortOrderB : EntryList.sortOrderC, ascending, 0);
			return 1;
		}
		if (opcode == 3901) {
			NodeEntry entry = (NodeEntry) client.exchangeEvents.entries.get(Interpreter.popInt());
			// Pushes the id, then the quantity, then the price, so the price ends on top of the
			// stack.
			Interpreter.pushInt(entry.id);
			Interpreter.pushInt(entry.size);
			Interpreter.pushInt(entry.price);
			return 1;
		}
		return 2;
	}
}
