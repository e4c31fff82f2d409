package mobi.ixtevan.raylibrary.object;

/** The user's answer to one survey question: the question id and the chosen options or typed values. */
public class Answer {

    public int id;
    /**
     * Null until the caller fills it; the constructor sets only the question id.
     */
    public AnswerOption[] answerOptions;

    public Answer(int id) {
        this.id = id;
    }
}
