package com.norrenia.modulecommon.askpolicy.model;

import java.util.List;

/**
 * One ask-policy item (a question to a department), as the backend gives it.
 */
public class AskPolicyDetailBean {
    /** 审核状态 */
    public static final int REVIEW_PENDING = 0;
    public static final int REVIEW_PASSED = 1;
    public static final int REVIEW_REJECTED = 2;

    public int id;
    public String title;
    public String content;
    public int authorId;
    public String authorName;
    public String authorIcon;
    /** the author's certification, empty for none */
    public String certification;
    public String createTime;
    public String ip;
    public String location;
    /** the department asked */
    public String header;
    public int reviewState;
    public List<String> images;
    public List<String> files;
    public boolean agree;
    public int agreeCount;
    public boolean collect;
    /** the entries under the tabs: 官方回复, 网友评论, 媒体跟踪 */
    public List<Entry> officialReplies;
    public List<Entry> userComments;
    public List<Entry> mediaReports;

    public int getId() {
        return id;
    }

    /** One entry under a tab: who, when, and the text. */
    public static class Entry {
        public String name;
        public String time;
        public String content;
    }
}
