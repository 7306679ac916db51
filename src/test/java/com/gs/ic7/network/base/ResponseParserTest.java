/*
 * Feeds hand-built OkHttp responses holding JSON envelopes of code, msg and data to
 * ResponseParser.onParse and checks which parse and which throw. A parse that succeeds yields the
 * data converted to the requested Type. A refused envelope throws an exception, caught here as
 * d_2, whose localized message is the code as text and whose message is the server's msg. The
 * cases cover codes 0, 200 and 500, an empty list, codes 110 and 111, a missing data field and
 * String data.
 */
package com.gs.ic7.network.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import p.a0.i.e_2;
import p.a0.j.d_2;

public class ResponseParserTest {

    /**
     * The HTTP status is always 200 here, so any failure comes from the envelope itself.
     */
    private static Response reply(String json) {
        return new Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/x").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    private static <T> T parse(Type type, String json) throws IOException {
        return new ResponseParser<T>(type).onParse(reply(json));
    }

    /**
     * Returns the thrown exception and fails the test if parsing succeeds; the null after fail is
     * never reached.
     */
    private static d_2 failure(Type type, String json) throws IOException {
        try {
            parse(type, json);
        } catch (d_2 e) {
            return e;
        }
        fail("parsed");
        return null;
    }

    @Test
    public void successNeedsCode0Or200AndData() throws IOException {
        List<HelpArticleEntity> list = parse(e_2.a(List.class, HelpArticleEntity.class),
                "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":4,\"name\":\"FAQ\"}]}");
        assertEquals("FAQ", list.get(0).getName());
        // Code 500 fails even though data is present.
        d_2 e = failure(String.class, "{\"code\":500,\"msg\":\"Server busy\",\"data\":\"x\"}");
        assertEquals("500", e.getLocalizedMessage());
        assertEquals("Server busy", e.getMessage());
    }

    @Test
    public void anEmptyListIsAFailure() throws IOException {
        // Code 200 with an empty data array still fails, carrying the envelope's msg.
        d_2 e = failure(e_2.a(List.class, HelpArticleEntity.class), "{\"code\":200,\"msg\":\"No data\",\"data\":[]}");
        assertEquals("200", e.getLocalizedMessage());
        assertEquals("No data", e.getMessage());
    }

    @Test
    public void codes110And111PassOnlyForAppInit() throws IOException {
        // Codes 110 and 111 are accepted for AppInitEntity, whose updateCode field receives the
        // code; for HelpArticleEntity the same kind of code fails.
        AppInitEntity init = parse(AppInitEntity.class, "{\"code\":111,\"msg\":\"update\",\"data\":{\"apkUrl\":\"a\"}}");
        assertEquals(111, init.updateCode);
        d_2 e = failure(HelpArticleEntity.class, "{\"code\":110,\"msg\":\"update\",\"data\":{\"id\":1}}");
        assertEquals("110", e.getLocalizedMessage());
    }

    @Test
    public void code200WithoutDataGivesAnObjectAndOtherCodesFail() throws IOException {
        // Code 200 with no data yields a new plain Object, while code 201 with no data fails with
        // its msg.
        Object result = parse(Object.class, "{\"code\":200,\"msg\":\"done\"}");
        assertTrue(result.getClass() == Object.class);
        d_2 e = failure(Object.class, "{\"code\":201,\"msg\":\"Wrong code\"}");
        assertEquals("Wrong code", e.getMessage());
    }

    @Test
    public void stringDataFallsBackToTheMessage() throws IOException {
        // With no data field a String result is the msg; with data present it is the data.
        assertEquals("saved", ResponseParserTest.<String>parse(String.class, "{\"code\":200,\"msg\":\"saved\"}"));
        assertEquals("token-1", ResponseParserTest.<String>parse(String.class, "{\"code\":200,\"msg\":\"saved\",\"data\":\"token-1\"}"));
    }
}
