package unnamed;

/**
 * A text toggle is a pair-structure to associate visibility of a view element with the text
 * property of that view.
 * 
 */
public class TextToggle {
	
	/** The contained text. */
	private String text;
	
	/** The visibility of the associated view. */
	private boolean visible;

	/** Constructs a new TextToggle via named parameters. */
	public TextToggle(String text, boolean visible) {
		// Text and visibility are independent. A hidden toggle still keeps its text, and null text
		// is accepted.
		setText(text);
		setVisible(visible);
	}

	/** Gets the contained text. */
	public String getText() {
		return text;
	}

	/** Sets the contained text. */
	public void setText(String text) {
		this.text = text;
	}

	/** Is the associated view visible? */
	public boolean isVisible() {
		return visible;
	}

	/** Sets the state of the associated view's visibility. */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
}
