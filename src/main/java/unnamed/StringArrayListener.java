/*
 * Callback pair that receives the words added or removed as arrays.
 */
package unnamed;

public interface StringArrayListener {

    void onWordsAdded(String[] addedWords);

    void onWordsRemoved(String[] removedWords);
}
