package mobi.ixtevan.raylibrary.object;

/**
 * One part of a survey answer: a chosen option (its id and title) or, with optionId -1, a typed
 * text or a star rating given as value.
 */
public class AnswerOption {

    public int optionId;
    public String value;

    /**
     * A typed text or rating passes -1 here, and value carries it.
     */
    public AnswerOption(int optionId, String value) {
        this.optionId = optionId;
        this.value = value;
    }
}
