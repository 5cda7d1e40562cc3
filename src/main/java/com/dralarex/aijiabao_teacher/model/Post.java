/*
 * Bean for one post row: title, author, time and comment count are all strings, so PostAdapter
 * places them in text views without any conversion.
 */
package com.dralarex.aijiabao_teacher.model;

//帖子
public class Post {

    private String title;
    private String author;
    private String time;
    private String commentNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
}
