package com.sina.news.watch.util

class AppConfig {
    companion object {
        /**
         * SECOND_ID and THIRD_ID hold equal values. Changing one does not change the other.
         */
        private val FIRST_ID = "601009D012"
        private val SECOND_ID = "15616_0001"
        private val THIRD_ID = "15616_0001"

        fun getSecondId(): String {
            return SECOND_ID
        }

        fun getFirstId(): String {
            return FIRST_ID
        }

        fun getThirdId(): String {
            return THIRD_ID
        }
    }

}
