/*
 * Holds a code, a title and a body set through setters; only the title and body can be read back.
 */
package unnamed;

public class ResponseMessage {
	private int code;
	private String title;
    private String body;

	public void setCode(int code) {
		this.code = code;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}

    public void setBody(String body) {
        this.body = body;
    }
	public String getBody() {
		return body;
	}
}
