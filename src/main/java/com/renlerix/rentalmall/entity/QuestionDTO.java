/*
 * Carries the FAQ reply: status and error, then data with a list of question entries, each a name
 * and an answer as strings.
 */
package com.renlerix.rentalmall.entity;

import java.util.List;

/**
 * Reply of getQuestionQuery: the FAQ.
 */
public class QuestionDTO {

    private String status;
    private String error;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * No count comes with the list, so its size is the number of entries. The list is null
         * when unset.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String name;
            private String answer;

            public String getName() {
                return name;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
