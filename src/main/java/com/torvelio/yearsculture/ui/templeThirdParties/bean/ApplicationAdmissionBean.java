/*
 * Holds string values for idcard_front, idcard_back, busines_license, health_certificate,
 * police_certificate and logo, plus nine selectDetailsImgs slots and four img slots. Each field
 * has a plain setter and a getter that turns null into an empty string, so readers never see null,
 * even when a value was never set or was set to null. Nothing checks or converts the values, and
 * toString reports only the idcard and license fields.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

public class ApplicationAdmissionBean {

    private String idcard_front;
    private String idcard_back;
    private String busines_license;
    /**
     * selectDetailsImgs0 through selectDetailsImgs8 are nine separate fields rather than an array,
     * so each slot has its own getter and setter, and any code that fills them by index must map
     * each index to the matching method by hand.
     */
    private String selectDetailsImgs0;
    private String selectDetailsImgs1;
    private String selectDetailsImgs2;
    private String selectDetailsImgs3;
    private String selectDetailsImgs4;
    private String selectDetailsImgs5;
    private String selectDetailsImgs6;
    private String selectDetailsImgs7;
    private String selectDetailsImgs8;
    /**
     * img0 to img3 follow the same pattern as four independent slots, and an unset slot reads back
     * as an empty string.
     */
    private String img0;
    private String img1;
    private String img2;
    private String img3;
    private String health_certificate;
    private String police_certificate;
    private String logo;

    /**
     * Returns "" when logo is null, so a caller testing for absence must check isEmpty() rather
     * than null.
     */
    public String getLogo() {
        return logo == null ? "" : logo;
    }

    /**
     * Stores the argument as given, null included; the null-to-empty mapping happens only on read.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Follows the same null-to-empty rule as every getter in this class, so a slot set to "" and a
     * slot never set read back the same and cannot be told apart through the getter.
     */
    public String getSelectDetailsImgs0() {
        return selectDetailsImgs0 == null ? "" : selectDetailsImgs0;
    }

    public void setSelectDetailsImgs0(String selectDetailsImgs0) {
        this.selectDetailsImgs0 = selectDetailsImgs0;
    }

    public String getSelectDetailsImgs1() {
        return selectDetailsImgs1 == null ? "" : selectDetailsImgs1;
    }

    public void setSelectDetailsImgs1(String selectDetailsImgs1) {
        this.selectDetailsImgs1 = selectDetailsImgs1;
    }

    public String getSelectDetailsImgs2() {
        return selectDetailsImgs2 == null ? "" : selectDetailsImgs2;
    }

    public void setSelectDetailsImgs2(String selectDetailsImgs2) {
        this.selectDetailsImgs2 = selectDetailsImgs2;
    }

    public String getSelectDetailsImgs3() {
        return selectDetailsImgs3 == null ? "" : selectDetailsImgs3;
    }

    public void setSelectDetailsImgs3(String selectDetailsImgs3) {
        this.selectDetailsImgs3 = selectDetailsImgs3;
    }

    public String getSelectDetailsImgs4() {
        return selectDetailsImgs4 == null ? "" : selectDetailsImgs4;
    }

    public void setSelectDetailsImgs4(String selectDetailsImgs4) {
        this.selectDetailsImgs4 = selectDetailsImgs4;
    }

    public String getSelectDetailsImgs5() {
        return selectDetailsImgs5 == null ? "" : selectDetailsImgs5;
    }

    public void setSelectDetailsImgs5(String selectDetailsImgs5) {
        this.selectDetailsImgs5 = selectDetailsImgs5;
    }

    public String getSelectDetailsImgs6() {
        return selectDetailsImgs6 == null ? "" : selectDetailsImgs6;
    }

    public void setSelectDetailsImgs6(String selectDetailsImgs6) {
        this.selectDetailsImgs6 = selectDetailsImgs6;
    }

    public String getSelectDetailsImgs7() {
        return selectDetailsImgs7 == null ? "" : selectDetailsImgs7;
    }

    public void setSelectDetailsImgs7(String selectDetailsImgs7) {
        this.selectDetailsImgs7 = selectDetailsImgs7;
    }

    public String getSelectDetailsImgs8() {
        return selectDetailsImgs8 == null ? "" : selectDetailsImgs8;
    }

    public void setSelectDetailsImgs8(String selectDetailsImgs8) {
        this.selectDetailsImgs8 = selectDetailsImgs8;
    }

    public String getImg0() {
        return img0 == null ? "" : img0;
    }

    public void setImg0(String img0) {
        this.img0 = img0;
    }

    public String getImg1() {
        return img1 == null ? "" : img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2 == null ? "" : img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3 == null ? "" : img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getHealth_certificate() {
        return health_certificate == null ? "" : health_certificate;
    }

    public void setHealth_certificate(String health_certificate) {
        this.health_certificate = health_certificate;
    }

    public String getPolice_certificate() {
        return police_certificate == null ? "" : police_certificate;
    }

    public void setPolice_certificate(String police_certificate) {
        this.police_certificate = police_certificate;
    }

    public String getIdcard_front() {
        return idcard_front == null ? "" : idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_back() {
        return idcard_back == null ? "" : idcard_back;
    }

    public void setIdcard_back(String idcard_back) {
        this.idcard_back = idcard_back;
    }

    public String getBusines_license() {
        return busines_license == null ? "" : busines_license;
    }

    public void setBusines_license(String busines_license) {
        this.busines_license = busines_license;
    }

    /**
     * Lists only idcard_front, idcard_back and busines_license, and prints the raw fields, so an
     * unset one shows as null here even though its getter returns an empty string; a fresh
     * instance, for example, prints idcard_front='null'.
     */
    @Override
    public String toString() {
        return "ApplicationAdmissionBean{" +
                "idcard_front='" + idcard_front + '\'' +
                ", idcard_back='" + idcard_back + '\'' +
                ", busines_license='" + busines_license + '\'' +
                '}';
    }
}
