/*
 * Holds one entry of the remote app list: a status, a title, an image source passed to Glide and a
 * package name, each a plain string with a getter and setter. The no-argument constructor lets
 * LevelFinished fill an entry field by field from JSON.
 */
package com.telsatia.squidgamefnf;

public class DownAppsList {
    String appstatus,title1, image1,pname1;

    public DownAppsList() { }

    public DownAppsList(String appstatus, String title1,String image1,String pname1) {
        this.appstatus = appstatus;
        this.title1 = title1;
        this.image1 = image1;
        this.pname1 = pname1;
    }


    public String getAppStatus() { return appstatus; }
    public void setAppStatus(String appstatus) { this.appstatus = appstatus; }

    public String getTitle1() {return title1; }
    public void setTitle1(String title1) { this.title1 = title1; }

    public String getImage1() {return image1; }
    public void setImage1(String image1) { this.image1 = image1; }

    public String getPname1() {return pname1; }
    public void setPname1(String pname1) { this.pname1 = pname1; }
}
