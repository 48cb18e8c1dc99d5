/*
 * Calls the @Desensitized people() method through the injected App bean so the aspect runs on its
 * result. One assertion then covers every rule, plus the nested child reached through
 * @SensitiveEntity.
 */
package cn.renvivan.starter.encrypt.desensitized;

import static cn.renvivan.starter.encrypt.desensitized.vo.SensitiveRule.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cn.renvivan.starter.encrypt.desensitized.annotation.*;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class DesensitizedAspectTest {

    @Autowired
    App app;

    @Test
    void masksEveryRule() {
        // The call goes through the injected bean rather than a direct this-call, so the advice
        // applies.
        Person p = app.people().get(0);
        // Other traces: "01088886666" keeps its last 4 characters behind 7 stars; "13812345678"
        // keeps 3 and 4 characters; the 13-character address keeps 6 characters and gets 7 stars;
        // "abcdef" with 2 and 1 becomes "ab***f".
        assertEquals("张**,110101********1234,*******6666,138****5678,北京市海淀区*******,a****@example.com,******,ab***f,**cde*,张**",
                String.join(",", p.name, p.idCard, p.fixedPhone, p.mobile, p.address, p.email, p.password, p.clear, p.masked, p.child.name));
    }

    /**
     * Field initializers give every new Person the same raw values, so the child's name also
     * becomes "张**".
     */
    static class Person {
        @SensitiveField(rule = CHINESE_NAME) String name = "张三丰";
        @SensitiveField(rule = ID_CARD) String idCard = "110101199003071234";
        @SensitiveField(rule = FIXED_PHONE) String fixedPhone = "01088886666";
        @SensitiveField(rule = MOBILE_PHONE) String mobile = "13812345678";
        @SensitiveField(rule = ADDRESS) String address = "北京市海淀区中关村大街1号";
        @SensitiveField(rule = EMAIL) String email = "alice@example.com";
        @SensitiveField(rule = PASSWORD) String password = "secret";
        @SensitiveField(rule = CUSTOM_BROADSIDE_CLEAR_TEXT, prefixLen = 2, suffixLen = 1) String clear = "abcdef";
        @SensitiveField(rule = CUSTOM_BROADSIDE_MASK_TEXT, prefixLen = 2, suffixLen = 1) String masked = "abcdef";
        @SensitiveEntity Person child;
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {

        @Desensitized
        List<Person> people() {
            Person person = new Person();
            // The child's own child stays null, which ends the recursion.
            person.child = new Person();
            return List.of(person);
        }
    }
}
