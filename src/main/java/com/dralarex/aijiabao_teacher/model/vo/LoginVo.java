/*
 * Groups what a login returns: the user, the driving school and the list of training items. Each
 * part is kept by reference, with no copying, so the list from the getter is the same list the
 * setter received. Any part not set stays null.
 */
package com.dralarex.aijiabao_teacher.model.vo;

import com.dralarex.aijiabao_teacher.model.CorpInfo;
import com.dralarex.aijiabao_teacher.model.Training_itemsInfo;
import com.dralarex.aijiabao_teacher.model.UserInfo;

import java.util.List;

//登录返回信息
public class LoginVo {

    private UserInfo userInfo;
    private CorpInfo corpInfo;
    private List<Training_itemsInfo> mlist_Training_itemsInfos;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CorpInfo getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(CorpInfo corpInfo) {
        this.corpInfo = corpInfo;
    }

    public List<Training_itemsInfo> getMlist_Training_itemsInfos() {
        return mlist_Training_itemsInfos;
    }

    public void setMlist_Training_itemsInfos(List<Training_itemsInfo> mlist_Training_itemsInfos) {
        this.mlist_Training_itemsInfos = mlist_Training_itemsInfos;
    }
}
