package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The valid digits and pannas that the bid screens offer. */
class Lists {

    static void register(StubServer server) {
        List<Integer> digits = new ArrayList<>();
        List<String> jodis = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            if (i < 10) {
                digits.add(i);
            }
            jodis.add(String.format("%02d", i));
        }
        List<String> all = new ArrayList<>(Store.pannas("single"));
        all.addAll(Store.pannas("double"));
        all.addAll(Store.pannas("triple"));

        server.on("singleDigitList-a1.php", request -> list(digits));
        server.on("jodiDigitList-a1.php", request -> list(jodis));
        server.on("singlePannaList-a1.php", request -> list(Store.pannas("single")));
        server.on("doublePannaList-a1.php", request -> list(Store.pannas("double")));
        server.on("triplePannaList-a1.php", request -> list(Store.pannas("triple")));
        server.on("allPannaList-a1.php", request -> list(all));
    }

    private static Map<String, Object> list(List<?> digitList) {
        Map<String, Object> answer = StubServer.answer(true, "Success");
        answer.put("digitList", digitList);
        return answer;
    }
}
