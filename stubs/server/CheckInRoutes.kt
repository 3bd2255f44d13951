/*
 * Stand-in for the app's own API server (see StubServer.kt): daily check-in. A user checks in
 * once a day (a second time the same day is refused); a missed day of this month may be made up
 * with a make-up card. The rewards come from account.json: a reward is received once the month's
 * checked days reach its day (100 is the month's last day); make-up cards (info type 2) are added
 * to the user's cards when received. The answers' count is the user's make-up cards.
 */
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object CheckInRoutes {

    private val DAY = DateTimeFormatter.ofPattern("yyyyMMdd")

    fun register(server: AppServer) = with(server) {
        val book = server.state.book

        post("checkin") { call ->
            val account = call.account()
            val today = book.today()
            val date = call.require("date")
            val day = runCatching { LocalDate.parse(date, DAY) }.getOrNull()
            if (day == null || day.year != today.year || day.month != today.month) {
                throw ApiError(1001, "date must be a day of this month")
            }
            val record = book.checkInsOf(account.id)
            val mode = call.int("mode") ?: 0
            if (mode == 0) {
                if (day != today) throw ApiError(1001, "only today can be checked in")
                if (record.days.containsKey(date)) throw ApiError(2001, "already checked in")
                record.days[date] = 1
            } else {
                if (!day.isBefore(today) || record.days.containsKey(date)) throw ApiError(2002, "nothing to make up")
                if (record.makeUpCards <= 0) throw ApiError(2003, "no make-up card")
                record.makeUpCards--
                record.days[date] = 2
            }
            receive(server, record, today)
            mapOf("count" to record.makeUpCards, "days" to checkedDays(record, today))
        }

        // The month's days, each with how it was checked in (null: not checked in).
        get("checkin/log") { call ->
            val record = book.checkInsOf(call.account().id)
            val today = book.today()
            (1..today.lengthOfMonth()).map { d ->
                val date = today.withDayOfMonth(d).format(DAY)
                mapOf("date" to date, "day" to d, "type" to record.days[date], "year" to today.year, "month" to today.monthValue)
            }
        }

        get("checkin/reward-config") { rewards(server) }

        get("checkin/received-reward") { call ->
            val record = book.checkInsOf(call.account().id)
            val today = book.today()
            receive(server, record, today)
            val received = record.received[month(today)].orEmpty()
            rewards(server).map { it.asJsonObject }.filter { it.get("day").asInt in received }
                .onEach { it.addProperty("state", 1) }
        }
    }

    private fun month(today: LocalDate) = today.format(DAY).substring(0, 6)

    private fun checkedDays(record: CheckInRecord, today: LocalDate): Int =
        record.days.keys.count { it.startsWith(month(today)) }

    /** Marks the rewards now reached as received, adding their make-up cards once. */
    private fun receive(server: AppServer, record: CheckInRecord, today: LocalDate) {
        val count = checkedDays(record, today)
        val received = record.received.getOrPut(month(today)) { HashSet() }
        for (reward in rewards(server).map { it.asJsonObject }) {
            val day = reward.get("day").asInt
            val reached = if (day == 100) count >= today.lengthOfMonth() else count >= day
            if (reached && received.add(day)) {
                record.makeUpCards += reward.getAsJsonArray("infoList").map { it.asJsonObject }
                    .filter { it.get("type").asInt == 2 }.sumOf { it.get("count").asInt }
            }
        }
    }

    /** The reward list of account.json, each with state 0; a fresh copy on every call. */
    fun rewards(server: AppServer): JsonArray = AccountData.list(server, "rewards").deepCopy().apply {
        forEach { (it as JsonObject).addProperty("state", 0) }
    }
}

/** account.json (VIP plans and check-in rewards), read like catalogue.json. */
object AccountData {
    private val cache = HashMap<File?, JsonObject>()

    fun list(server: AppServer, name: String): JsonArray = synchronized(cache) {
        cache.getOrPut(server.settings.dataDir) {
            val dir = server.settings.dataDir
            val text = if (dir != null) File(dir, "account.json").takeIf { it.isFile }?.readText()
            else AccountData::class.java.getResourceAsStream("/server/account.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
            JsonParser.parseString(text ?: error("account.json missing")).asJsonObject
        }.getAsJsonArray(name) ?: JsonArray()
    }
}
