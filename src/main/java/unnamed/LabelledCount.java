/*
 * Plain holder that pairs a text label with an integer count and has no logic of its own.
 */
package unnamed;

public class LabelledCount {
	private String label;
	private int count;
	
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
