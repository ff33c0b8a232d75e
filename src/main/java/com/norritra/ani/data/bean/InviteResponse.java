/*
 * Holds a status string and a DataBean of many string values. Most of those strings come in link
 * and text groups that share a name prefix. DataBean also holds client_ip, region_tag, load1 and
 * load2, and two GdNstllBean objects under gd_nstll and upgrade. Every member is read through
 * getters that return the stored values unchanged, and GdNstllBean's u_product and u_status are
 * the only fields with setters. Unset strings and objects read null, and unset ints read 0.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class InviteResponse implements Serializable {
    private DataBean data;
    /**
     * This status is a String, while GdNstllBean.status is an int, so the two differ in type.
     */
    private String status;

    public DataBean getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class DataBean implements Serializable {
        private String app_link;
        private String app_text;
        private String appm_link;
        private String appm_text;
        private String mlocklink;
        private String ttlocklink;
        private String mlockText1;
        private String ttlockText2;
        private String app7_link;
        private String app7_text;
        private String appm7_link;
        private String appm7_text;
        private String mlink;
        private String mtext;
        private String song_link;
        private String song_text;
        private String topic_link;
        private String topic_text;
        private String ttlink;
        private String tttext;
        private String invite_link;
        private String invite_text;
        private String client_ip;
        private String region_tag;
        /**
         * load1 is an int and reads 0 when unset, while load2 is a String and reads null.
         */
        private int load1;
        private String load2;
        /**
         * gd_nstll and upgrade share the GdNstllBean shape, so any change to that class affects
         * both.
         */
        private GdNstllBean gd_nstll;
        private GdNstllBean upgrade;

        public String getApp_link() {
            return app_link;
        }

        public String getApp_text() {
            return app_text;
        }

        public String getAppm_link() {
            return appm_link;
        }

        public String getAppm_text() {
            return appm_text;
        }

        public String getMlocklink() {
            return mlocklink;
        }

        public String getTtlocklink() {
            return ttlocklink;
        }

        /**
         * These two getters put a lowercase letter right after get (getmlockText1,
         * getttlockText2), unlike the other getters. Callers must use these exact spellings.
         */
        public String getmlockText1() {
            return mlockText1;
        }

        public String getttlockText2() {
            return ttlockText2;
        }

        public String getApp7_link() {
            return app7_link;
        }

        public String getApp7_text() {
            return app7_text;
        }

        public String getAppm7_link() {
            return appm7_link;
        }

        public String getAppm7_text() {
            return appm7_text;
        }

        public String getMlink() {
            return mlink;
        }

        public String getMtext() {
            return mtext;
        }

        public String getSong_link() {
            return song_link;
        }

        public String getSong_text() {
            return song_text;
        }

        public String getTopic_link() {
            return topic_link;
        }

        public String getTopic_text() {
            return topic_text;
        }

        public String getTtlink() {
            return ttlink;
        }

        public String getTttext() {
            return tttext;
        }

        public String getInvite_link() {
            return invite_link;
        }

        public String getInvite_text() {
            return invite_text;
        }

        public String getClient_ip() {
            return client_ip;
        }

        public String getRegion_tag() {
            return region_tag;
        }

        public int getLoad1() {
            return load1;
        }

        public String getLoad2() {
            return load2;
        }

        public GdNstllBean getGd_nstll() {
            return gd_nstll;
        }

        public GdNstllBean getUpgrade() {
            return upgrade;
        }

        /**
         * Holds an int status and strings for update, a1, cancel, l1, t3, title and text, plus
         * u_product and u_status. u_product and u_status are the only fields with setters, so they
         * are the only values that can be changed after the object is filled.
         */
        public static class GdNstllBean implements Serializable {
            private int status;
            private String update;
            private String a1;
            private String cancel;
            private String l1;
            private String t3;
            private String title;
            private String u_product;
            private String u_status;
            private String text;

            public int getStatus() {
                return status;
            }

            public String getUpdate() {
                return update;
            }

            public String getA1() {
                return a1;
            }

            public String getCancel() {
                return cancel;
            }

            public String getL1() {
                return l1;
            }

            public String getT3() {
                return t3;
            }

            public String getTitle() {
                return title;
            }

            public void setU_product(String u_product) {
                this.u_product = u_product;
            }

            public void setU_status(String u_status) {
                this.u_status = u_status;
            }

            public String getText() {
                return text;
            }

            public String getU_product() {
                return u_product;
            }

            public String getU_status() {
                return u_status;
            }
        }
    }
}
