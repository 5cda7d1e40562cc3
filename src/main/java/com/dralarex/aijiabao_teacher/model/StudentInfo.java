/*
 * Serializable bean for a student; MyStudentAdapter's filter calls contains on both name and tel,
 * so both must be non-null.
 */
package com.dralarex.aijiabao_teacher.model;

import java.io.Serializable;

//学员信息
public class StudentInfo implements Serializable {

    private String id;
    private String name;
    private String tel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
