/*
 * Serializable bean for a booked member, of which only the name is readable.
 */
package com.dralarex.aijiabao_teacher.model;

import java.io.Serializable;

//已预约学员
public class MembersInfo implements Serializable {

    private String id;
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }
}
