package com.torvelio.yearsculture.ui.homepage.bean;

/**
 * One goods row of an evaluation being written: the order goods id, its score, comment and the
 * uploaded image paths joined with commas.
 */
public class UploadEvaluationBean {

    private String rec_id;
    private String geval_scores;
    private String comment;
    private String img;

    public UploadEvaluationBean(String rec_id) {
        this.rec_id = rec_id;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getGeval_scores() {
        return geval_scores;
    }

    public void setGeval_scores(String geval_scores) {
        this.geval_scores = geval_scores;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
