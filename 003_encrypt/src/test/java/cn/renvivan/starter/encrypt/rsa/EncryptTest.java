package cn.renvivan.starter.encrypt.rsa;

import static cn.renvivan.starter.encrypt.desensitized.vo.SensitiveRule.*;
import static javax.crypto.Cipher.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.renvivan.starter.encrypt.desensitized.annotation.*;
import cn.renvivan.starter.encrypt.rsa.annotation.UnEncrypted;
import java.security.*;
import java.util.*;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.*;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.*;

@SpringBootTest
@AutoConfigureMockMvc
class EncryptTest {

    static KeyPair keys;

    @Autowired
    MockMvc mockMvc;

    @Autowired
    App app;

    @DynamicPropertySource
    static void keys(DynamicPropertyRegistry registry) throws Exception {
        keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        registry.add("simple.encrypt.rsa.private-key", () -> Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
    }

    @Test
    void masksEveryRule() {
        Person p = app.person();
        assertEquals("张**,110101********1234,*******6666,138****5678,北京市海淀区*******,a****@example.com,622202*********0123,"
                + "******,ab***f,**cde*,张**", String.join(",", p.name, p.idCard, p.fixedPhone, p.mobile, p.address, p.email,
                p.bankCard, p.password, p.clear, p.masked, p.child.name));
    }

    @Test
    void encryptsBodiesUnlessUnEncrypted() throws Exception {
        String json = "{\"text\":\"" + "a".repeat(300) + "\"}";
        assertEquals(json, send("/plain", json));
        String answer = send("/echo", Base64.getEncoder().encodeToString(RsaBodyAdvice.rsa(ENCRYPT_MODE, keys.getPublic(), json.getBytes())));
        assertEquals(json, new String(RsaBodyAdvice.rsa(DECRYPT_MODE, keys.getPublic(), Base64.getDecoder().decode(answer.replace("\"", "")))));
    }

    String send(String url, String body) throws Exception {
        return mockMvc.perform(post(url).contentType("application/json").content(body)).andReturn().getResponse().getContentAsString();
    }

    static class Person {
        @SensitiveField(rule = CHINESE_NAME) String name = "张三丰";
        @SensitiveField(rule = ID_CARD) String idCard = "110101199003071234";
        @SensitiveField(rule = FIXED_PHONE) String fixedPhone = "01088886666";
        @SensitiveField(rule = MOBILE_PHONE) String mobile = "13812345678";
        @SensitiveField(rule = ADDRESS) String address = "北京市海淀区中关村大街1号";
        @SensitiveField(rule = EMAIL) String email = "alice@example.com";
        @SensitiveField(rule = BANK_CARD) String bankCard = "6222021234567890123";
        @SensitiveField(rule = PASSWORD) String password = "secret";
        @SensitiveField(rule = CUSTOM_BROADSIDE_CLEAR_TEXT, prefixLen = 2, suffixLen = 1) String clear = "abcdef";
        @SensitiveField(rule = CUSTOM_BROADSIDE_MASK_TEXT, prefixLen = 2, suffixLen = 1) String masked = "abcdef";
        @SensitiveEntity Person child;
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @RestController
    static class App {

        @Desensitized
        Person person() {
            Person person = new Person();
            person.child = new Person();
            return person;
        }

        @PostMapping("/echo")
        Object echo(@RequestBody Map<?, ?> body) {
            return body;
        }

        @UnEncrypted
        @PostMapping("/plain")
        Object plain(@RequestBody Map<?, ?> body) {
            return body;
        }
    }
}
