package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.object.chat.User;

/**
 * A to-do or assigned task. Times are in seconds; a due, closed or cancelled date is null when
 * not set. isDone and isCanceled are 0 or 1. A task not yet sent to the server has a negative id.
 */
public class Task implements Serializable {

    /**
     * The constructor leaves this null. It is set only through setId.
     */
    private Integer id;
    private String domainId;
    private String title;
    private String description;
    /**
     * Null means the task has no due date.
     */
    private Long dueDate;
    private Long submitDate;
    private Long closedDate;
    private Long canceledDate;
    /**
     * New tasks start open, not cancelled, not deleted and not archived. The Integer flags hold 0
     * or 1.
     */
    private Integer isDone = 0;
    private Integer isCanceled = 0;
    private Integer isDeleted = 0;
    private Integer isArchived = 0;
    private TaskUser creator;
    private TaskUser assignee;
    private TaskUser closingUser;
    private TaskUser canceleUser;

    /**
     * A new task made on this device, not yet submitted.
     *
     * @param assignee   null for a to-do of the creator
     * @param submitDate creation time, in seconds
     */
    public Task(String domainId, String title, Long dueDate, User assignee, User creator, String description, long submitDate) {
        this.domainId = domainId;
        this.title = title;
        this.dueDate = dueDate;
        // The chat User is copied into a TaskUser so the task can be serialized on its own. A null
        // assignee stays null and does not become an empty TaskUser.
        this.assignee = assignee != null ? new TaskUser(assignee) : null;
        // Same copying rule for the creator: a null creator stays null.
        this.creator = creator != null ? new TaskUser(creator) : null;
        this.description = description;
        // Boxed from a primitive, so a task built here never has a null submit date.
        this.submitDate = submitDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDueDate() {
        return dueDate;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    public Long getSubmitDate() {
        return submitDate;
    }

    public Long getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Long closedDate) {
        this.closedDate = closedDate;
    }

    public Long getCanceledDate() {
        return canceledDate;
    }

    public Integer getIsDone() {
        return isDone;
    }

    public void setIsDone(Integer isDone) {
        this.isDone = isDone;
    }

    public Integer getIsCanceled() {
        return isCanceled;
    }

    /** 1 once the task was deleted; deleted tasks leave the lists. */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    /** 1 once the task was archived; archived tasks show only in the archive. */
    public Integer getIsArchived() {
        return isArchived;
    }

    public TaskUser getCreator() {
        return creator;
    }

    public TaskUser getAssignee() {
        return assignee;
    }

    public void setAssignee(TaskUser assignee) {
        this.assignee = assignee;
    }

    public TaskUser getClosingUser() {
        return closingUser;
    }

    public void setClosingUser(TaskUser closingUser) {
        this.closingUser = closingUser;
    }

    public TaskUser getCanceleUser() {
        return canceleUser;
    }
}
