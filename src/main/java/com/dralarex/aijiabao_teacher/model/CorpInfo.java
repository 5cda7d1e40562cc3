/*
 * Holds a driving school's id and name, without any accessors.
 */
package com.dralarex.aijiabao_teacher.model;

//驾校信息
public class CorpInfo {

    private String corp_id;
    private String name;
}
