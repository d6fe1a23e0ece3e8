package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Game rates, how to play and the contact details, from the settings. */
class Info {

    static void register(StubServer server) {
        Store.Settings s = server.store.settings;

        server.on("gameRateList-a1.php", request -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (Map.Entry<String, String> rate : s.gameRates.entrySet()) {
                Map<String, String> item = new LinkedHashMap<>();
                item.put("name", rate.getKey());
                item.put("rate", rate.getValue());
                list.add(item);
            }
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("gameList", list);
            return answer;
        });

        server.on("howToPlay-a1.php", request -> {
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("how_to_play_content", s.howToPlay);
            if (!s.videoLink.isEmpty()) {
                answer.put("video_link", s.videoLink);
            }
            return answer;
        });

        server.on("contactDetail-a1.php", request -> {
            Map<String, Object> answer = StubServer.answer(true, "Success");
            answer.put("mobile1", s.mobile1);
            answer.put("mobile2", s.mobile2);
            answer.put("whatsapp_mobile", s.whatsappMobile);
            answer.put("landline1", s.landline1);
            answer.put("landline2", s.landline2);
            answer.put("email1", s.email1);
            answer.put("email2", s.email2);
            answer.put("address", s.address);
            answer.put("facebook", s.facebook);
            answer.put("google_plus", s.googlePlus);
            answer.put("instagram", s.instagram);
            answer.put("twitter", s.twitter);
            answer.put("youtube", s.youtube);
            return answer;
        });
    }
}
