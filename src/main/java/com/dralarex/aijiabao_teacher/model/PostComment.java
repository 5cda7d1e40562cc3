/*
 * Bean for one comment under a post: author, content, time and floor are all strings, so
 * PostCommentAdapter shows them as-is.
 */
package com.dralarex.aijiabao_teacher.model;

//帖子评论
public class PostComment {

    private String author;
    private String content;
    private String time;
    private String floor;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }
}
