/*
 * A task group: its remark, a bonus id and a list of detail rows. Each detail row holds progress
 * (currentData) measured against a target (taskQuota), as doubles, together with a prize text and
 * a status string.
 */
package com.gs.ic7.network.entity;

import java.util.List;

public class TaskEntity {
    private String taskRemark;
    private int bonusId;
    private List<TaskDetailsBean> taskDetails;

    public String getTaskRemark() {
        return taskRemark;
    }

    public int getBonusId() {
        return bonusId;
    }

    public List<TaskDetailsBean> getTaskDetails() {
        return taskDetails;
    }

    /**
     * status "0" can be claimed, "1" is not yet done and "2" is claimed.
     */
    public static class TaskDetailsBean {
        private int id;
        private String taskRemark;
        private String taskPrize;
        private double currentData;
        private double taskQuota;
        private String status;

        public int getId() {
            return id;
        }

        public String getTaskRemark() {
            return taskRemark;
        }

        public String getTaskPrize() {
            return taskPrize;
        }

        public double getCurrentData() {
            return currentData;
        }

        public double getTaskQuota() {
            return taskQuota;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a row's status can be changed in place while
         * the other fields stay as received.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
