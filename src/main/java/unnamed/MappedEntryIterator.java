/*
 * Yields the values of the source map by walking its entry set and unwrapping each entry, so
 * removal or reset goes through that entry iterator.
 */
package unnamed;

class MappedEntryIterator extends BaseIterator {

	final ResettableIterator delegate;
	final EntrySource source;

	MappedEntryIterator(EntrySource entrySource) {
		this.source = entrySource;
		this.delegate = this.source.map.entrySet().iterator();
	}

	@Override
	@Deprecated
	public Object next() {
		return ((MapEntry) this.delegate.next()).getValue();
	}

	@Override
	public boolean hasNext() {
		return this.delegate.hasNext();
	}
}
