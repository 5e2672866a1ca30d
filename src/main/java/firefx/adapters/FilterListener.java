package firefx.adapters;

/**
 * Told which filter thumbnail was tapped.
 */
public interface FilterListener {
	/**
	 * index is the tapped thumbnail's position in the adapter's names array.
	 */
	void onFilterApplied(int index);
}
