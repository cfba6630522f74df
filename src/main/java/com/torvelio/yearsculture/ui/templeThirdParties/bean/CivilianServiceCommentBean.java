/*
 * Holds five string values, idcard_front, idcard_back, busines_license, health_certificate and
 * police_certificate, with setters that store the argument unchanged and getters that return an
 * empty string in place of null.
 */
package com.torvelio.yearsculture.ui.templeThirdParties.bean;

public class CivilianServiceCommentBean {

    private String idcard_front;
    private String idcard_back;
    private String busines_license;
    private String health_certificate;
    private String police_certificate;

    /**
     * Returns "" rather than null, so an absent value shows up as an empty string.
     */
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
     * Prints only the first three fields, raw, so unset ones appear as null. The output starts
     * with ApplicationAdmissionBean{, the same prefix that class's toString uses, so log lines
     * from the two types look alike.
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
