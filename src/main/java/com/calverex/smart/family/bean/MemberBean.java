/*
 * A family member as the member list shows it: head image url, name and account.
 */
package com.calverex.smart.family.bean;

public class MemberBean {
    private String headUrl;
    private String memberName;
    private String account;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
