package com.sina.news.watch.util

class AppConfig {
    companion object {
        /**
         * CHWM and OLD_CHWM hold equal values. Changing one does not change the other.
         */
        private val FROM = "601009D012"
        private val CHWM = "15616_0001"
        private val OLD_CHWM = "15616_0001"

        fun getChwm(): String {
            return CHWM
        }

        fun getFrom(): String {
            return FROM
        }

        fun getOldChwm(): String {
            return OLD_CHWM
        }
    }

}
