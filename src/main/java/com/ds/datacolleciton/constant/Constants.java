package com.ds.datacolleciton.constant;

/**
 * 数据采集常量
 */
public class Constants {

    /**
     * 内容来源类型. As with DataCollectionManager.DC_SDK_TYPE, toString() gives the code number that
     * the backends report, and name() still gives the constant name.
     */
    public enum SOURCE_Content_TYPE {
        CMS_News(1), CMS_Video(2), Channel(3), PaiKe(4), TMS(5), Shop(6), Social_Intercourse(7),
        AskGovernment(8), Live(9);
        private int typeValue = 0;

        private SOURCE_Content_TYPE(int typeValue) {
            this.typeValue = typeValue;
        }

        @Override
        public String toString() {
            return String.valueOf(typeValue);
        }
    }

    /**
     * 状态: 是/否
     */
    public enum STATUS {
        TRUE, FALSE
    }

    /**
     * 分享渠道: 微信好友, 微博, QQ好友, 微信朋友圈, QQ空间, 海报
     */
    public enum SHARE {
        wechat, weibo, QQ, friendship, QQZone, poster
    }

    /**
     * 关键位置
     */
    public enum Key_Position_TYPE {
        Banner
    }
}
