/*
 * Bean for one message's content and status, both shown as plain text in MyMessageAdapter's child
 * rows.
 */
package com.dralarex.aijiabao_teacher.model;

//消息
public class Message {

    private String content;
    private String status;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
