/*
 * Maps the task_score row, which holds integer tallies for share, push, livesign, score, day and
 * cScore. TaskScoreEntityManager replaces it as a single row on each save.
 */
package com.raldavel.mollyfantasy.model;

import org.droidparts.annotation.sql.Column;
import org.droidparts.annotation.sql.Table;
import org.droidparts.model.Entity;

@Table(name = "task_score")
public class TaskScore extends Entity {

    // 分享
    @Column(name = "share")
    public int share ;

    @Column(name = "push")
    public int push ;

    @Column(name = "livesign")
    public int livesign ;

    @Column(name = "score")
    public int score ;

    @Column(name = "day")
    public int day ;//天数

    /**
     * The Java field cScore maps to the lowercase column cscore, so renaming the field does not
     * rename the column.
     */
    @Column(name = "cscore")
    public int cScore ;

    public TaskScore(){}

    /**
     * Arguments follow the field order share, push, livesign, score, day, cScore.
     */
    public TaskScore(int share, int push, int livesign, int score, int day, int cScore) {
        this.share = share;
        this.push = push;
        this.livesign = livesign;
        this.score = score;
        this.day = day;
        this.cScore = cScore;
    }
}
