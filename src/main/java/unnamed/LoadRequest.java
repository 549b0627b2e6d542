/*
 * A plain holder filled in by whoever creates it; type decides what WorkerThread does with key,
 * index, data, source and owner.
 */
package unnamed;

/**
 * One disk job for WorkerThread. type (stored times -1024334913, read times -751563713):
 * 0 writes data as group key of source, 1 reads group index of source and hands it to owner as a
 * check (Cache2.startLoading), 2 reads it and hands it to owner to keep (BlockSink.requestBlock).
 */
public class LoadRequest {
	int type;
	int key;
	int index;
	byte[] data;
	FileSource source;
	Cache2 owner;

	LoadRequest() {
	}
}
