// Stand-in for the backend endpoints of promotion, income and settlement (api/agent/..., api/course/extension):
// agents, their sub-agents, income rows, settlements and settlement accounts are kept in the Store's tables
// (seed-promotion.json), and totals and available income are computed from the income rows.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.BackendServer.Refusal;
import backend.BackendServer.Request;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.StartScreensApi.page;
import static backend.Store.byId;
import static backend.Store.dbl;
import static backend.Store.num;
import static backend.Store.str;
import static backend.Store.where;

class PromotionApi {

    static final String MSG_NOT_AGENT = "您还不是推广员";
    static final String MSG_NOTHING_TO_SETTLE = "暂无可结算的收益";

    static void register(BackendServer server) {
        server.getStore().load("seed-promotion.json");
        server.on("ol", "api/agent/user/getAgentUserCount", r -> ok(r.store.table("agents").size()));
        server.on("ol", "api/agent/user/openExtension", PromotionApi::openExtension);
        server.on("ol", "api/agent/user/index", PromotionApi::index);
        server.on("ol", "api/course/extension", PromotionApi::extension);
        server.on("ol", "api/agent/user/queryChildAgentUserList", PromotionApi::childAgents);
        server.on("ol", "api/agent/income/queryAgentIncome", r -> ok(agentJson(r.store, agent(r))));
        server.on("ol", "api/agent/income/queryIncomeInfoList", PromotionApi::incomeList);
        server.on("ol", "api/agent/income/countAvailableIncome", r -> ok(round(sum(unsettled(r.store, agent(r))))));
        server.on("ol", "api/agent/settlement/confirmSettlement", PromotionApi::confirmSettlement);
        server.on("ol", "api/agent/settlement/querySettlementList", PromotionApi::settlementList);
        server.on("ol", "api/agent/settlement/findSettlementById", PromotionApi::findSettlement);
        server.on("ol", "api/agent/income/settlementInfoList", PromotionApi::settlementIncomes);
        server.on("ol", "api/agent/user/queryAgentUserAccount", PromotionApi::accounts);
        server.on("ol", "api/agent/user/bindAccount", PromotionApi::bindAccount);
    }

    /** The calling user's agent record (id = the user's id); refuses when the user has not opened promotion. */
    static JsonObject agent(Request r) {
        JsonObject user = r.user();
        JsonObject agent = byId(r.store.table("agents"), num(user, "id"));
        if (agent == null || num(user, "agentStatus") != 2) {
            throw new Refusal(MSG_NOT_AGENT);
        }
        return agent;
    }

    static List<JsonObject> incomes(Store store, JsonObject agent) {
        List<JsonObject> rows = new ArrayList<>(where(store.table("incomes"), "agentId", num(agent, "id")));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        return rows;
    }

    static List<JsonObject> unsettled(Store store, JsonObject agent) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : incomes(store, agent)) {
            if (num(row, "settlementId") == 0) {
                rows.add(row);
            }
        }
        return rows;
    }

    static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            total += dbl(row, "incomePrice") + dbl(row, "bonusPrice");
        }
        return total;
    }

    static double round(double price) {
        return Math.round(price * 100) / 100.0;
    }

    /** The agent as AgentUserListBean.AgentUserBean; userType 1 = first level (may invite sub-agents). */
    static JsonObject agentJson(Store store, JsonObject agent) {
        int id = num(agent, "id");
        List<JsonObject> rows = incomes(store, agent);
        Set<String> customers = new HashSet<>();
        int orders = 0;
        for (JsonObject row : rows) {
            if (num(row, "incomeType") == 1) {
                orders++;
                customers.add(str(row, "mobile"));
            }
        }
        List<JsonObject> settlements = where(store.table("settlements"), "agentId", id);
        String since = settlements.isEmpty() ? str(agent, "createTime") : str(settlements.get(settlements.size() - 1), "createTime");
        long days = Math.max(0, (System.currentTimeMillis() - Store.time(since)) / 86400000L);
        JsonObject income = obj("agentUserId", id, "orderNum", orders, "incomeSumPrice", round(sum(rows)),
                "cycleNum", settlements.size(), "agentUserName", str(agent, "agentUserName"));
        return obj("id", id, "userId", id, "agentUserName", str(agent, "agentUserName"), "mobile", str(agent, "mobile"),
                "userType", num(agent, "parentId") == 0 ? 1 : 2, "parentId", num(agent, "parentId"), "status", 1,
                "createTime", str(agent, "createTime"), "hasSettlement", !unsettled(store, agent).isEmpty(), "days", days,
                "customerNum", customers.size(), "sunNum", where(store.table("agents"), "parentId", id).size(),
                "agentIncome", income);
    }

    static Object openExtension(Request r) {
        JsonObject user = r.user();
        if (num(user, "agentStatus") == 2) {
            return fail("您已经是推广员");
        }
        user.addProperty("agentStatus", 2);
        if (byId(r.store.table("agents"), num(user, "id")) == null) {
            String name = str(user, "nickname") != null ? str(user, "nickname") : str(user, "mobile");
            r.store.table("agents").add(obj("id", num(user, "id"), "parentId", 0, "agentUserName", name,
                    "mobile", str(user, "mobile"), "createTime", Store.now()));
        }
        return ok(null);
    }

    /** The promotion centre (PublicEntity): the agent's figures, and the share key of the invite link. */
    static Object index(Request r) {
        JsonObject agent = agentJson(r.store, agent(r));
        JsonObject income = agent.getAsJsonObject("agentIncome");
        boolean invite = num(agent, "userType") == 1;
        JsonObject entity = obj("id", num(agent, "id"), "userType", num(agent, "userType"), "customerNum", num(agent, "customerNum"),
                "sunNum", str(agent, "sunNum"), "invite", invite, "agentUserName", str(agent, "agentUserName"),
                "shareUrl", invite ? r.store.url("h5/", "share/" + shareKey(num(agent, "id"))) : null,
                "agentIncome", obj("incomeSumPrice", str(income, "incomeSumPrice"), "orderNum", str(income, "orderNum")));
        JsonObject answer = ok(entity);
        answer.addProperty("shareKey", shareKey(num(agent, "id")));
        return answer;
    }

    static String shareKey(int agentId) {
        return "agent" + agentId;
    }

    /** Courses on sale that an agent may share, each with its share link. */
    static Object extension(Request r) {
        JsonObject agent = agent(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : r.store.courses) {
            if (num(c, "status") == 1) {
                JsonObject json = r.store.courseJson(c);
                json.addProperty("buyCount", num(json, "buyNum"));
                json.addProperty("shareUrl", r.store.url("h5/", "course/" + num(c, "id") + "?shareKey=" + shareKey(num(agent, "id"))));
                list.add(json);
            }
        }
        return ok(page(list, r.intParam("currentPage", 1)));
    }

    static Object childAgents(Request r) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject child : where(r.store.table("agents"), "parentId", r.intParam("agentId", -1))) {
            children.add(agentJson(r.store, child));
        }
        JsonObject page = page(children, r.intParam("currentPage", 1));
        page.addProperty("total", children.size());
        return ok(page);
    }

    /** An income row as InComeListEntity.EntityBean. */
    static JsonObject incomeJson(JsonObject row) {
        return obj("id", num(row, "id"), "incomeType", num(row, "incomeType"), "incomePrice", dbl(row, "incomePrice"),
                "bonusPrice", dbl(row, "bonusPrice"), "createTime", str(row, "createTime"),
                "userMap", obj("nickname", str(row, "nickname"), "mobile", str(row, "mobile")),
                "order", obj("shopNames", str(row, "shopNames")));
    }

    static JsonObject incomePage(List<JsonObject> rows, int currentPage) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(incomeJson(row));
        }
        return page(list, currentPage);
    }

    static Object incomeList(Request r) {
        JsonObject agent = byId(r.store.table("agents"), r.intParam("agentUserId", -1));
        if (agent == null) {
            return fail(MSG_NOT_AGENT);
        }
        return ok(incomePage(incomes(r.store, agent), r.intParam("currentPage", 1)));
    }

    /** Moves all the agent's unsettled income into a new settlement (status 1: under review). */
    static Object confirmSettlement(Request r) {
        JsonObject agent = agent(r);
        List<JsonObject> rows = unsettled(r.store, agent);
        if (rows.isEmpty()) {
            return fail(MSG_NOTHING_TO_SETTLE);
        }
        List<JsonObject> settlements = r.store.table("settlements");
        int id = Store.nextId(settlements);
        double spread = 0, reward = 0;
        for (JsonObject row : rows) {
            row.addProperty("settlementId", id);
            spread += dbl(row, "incomePrice");
            reward += dbl(row, "bonusPrice");
        }
        int cycleNum = where(settlements, "agentId", num(agent, "id")).size() + 1;
        settlements.add(obj("id", id, "agentId", num(agent, "id"), "status", 1, "cycleNum", cycleNum, "createTime", Store.now(),
                "balancePrice", round(spread + reward), "spreadPrice", round(spread), "rewardPrice", round(reward),
                "settlementFrom", r.intParam("settlementFrom", 0)));
        return ok(obj("amount", round(spread + reward), "cycleNum", cycleNum));
    }

    static Object settlementList(Request r) {
        List<JsonObject> list = new ArrayList<>(where(r.store.table("settlements"), "agentId", r.intParam("agentId", -1)));
        list.sort(Comparator.comparingInt((JsonObject s) -> num(s, "id")).reversed());
        JsonObject page = page(list, r.intParam("currentPage", 1));
        return ok(obj("totalCount", list.size(), "settlementList", page.get("list")));
    }

    /** One of the calling agent's settlements. */
    static JsonObject settlement(Request r) {
        JsonObject settlement = byId(r.store.table("settlements"), r.intParam("settlementId", -1));
        if (settlement == null || num(settlement, "agentId") != num(agent(r), "id")) {
            throw new Refusal("结算记录不存在");
        }
        return settlement;
    }

    static Object findSettlement(Request r) {
        return ok(settlement(r));
    }

    static Object settlementIncomes(Request r) {
        JsonObject settlement = settlement(r);
        List<JsonObject> rows = where(r.store.table("incomes"), "settlementId", num(settlement, "id"));
        return ok(incomePage(rows, r.intParam("currentPage", 1)));
    }

    /** The agent's settlement accounts by type (1 Alipay, 2 WeChat), or no entity when none is bound. */
    static Object accounts(Request r) {
        JsonObject agent = agent(r);
        JsonObject map = new JsonObject();
        for (JsonObject account : where(r.store.table("agentAccounts"), "agentId", num(agent, "id"))) {
            map.add(str(account, "accountType"), account);
        }
        return map.size() == 0 ? ok(null) : ok(map);
    }

    static Object bindAccount(Request r) {
        JsonObject agent = agent(r);
        int type = r.intParam("accountType", 0);
        String account = r.param("account");
        if (type != 1 && type != 2 || account == null || account.isEmpty()) {
            return fail("结算账户信息不完整");
        }
        List<JsonObject> accounts = r.store.table("agentAccounts");
        JsonObject bound = null;
        for (JsonObject a : where(accounts, "agentId", num(agent, "id"))) {
            bound = num(a, "accountType") == type ? a : bound;
        }
        if (bound == null) {
            bound = obj("id", Store.nextId(accounts), "agentId", num(agent, "id"), "accountType", type);
            accounts.add(bound);
        }
        bound.addProperty("account", account);
        bound.addProperty("realName", r.param("realName"));
        return ok(null);
    }
}
