/*
 * Holds a training item's id and name, without accessors.
 */
package com.dralarex.aijiabao_teacher.model;

//教练项目
public class Training_itemsInfo {

    private String id;
    private String name;
}
