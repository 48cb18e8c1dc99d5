/*
 * Boots an app whose DictService returns two fixed entries and calls GET /users through MockMvc.
 * The first test checks a top-level label, a label filled through a @DictEntity child, and an
 * unmatched code. A nested context with simple.dict.enabled=false expects no labels to be filled.
 */
package cn.renvivan.starter.dict;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import cn.renvivan.starter.dict.annotation.*;
import cn.renvivan.starter.dict.service.DictService;
import cn.renvivan.starter.dict.vo.DictItem;
import java.util.List;
import lombok.AllArgsConstructor;
import org.junit.jupiter.api.*;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.*;

@SpringBootTest
@AutoConfigureMockMvc
class DictResponseAdviceTest {

    @Autowired
    MockMvc mockMvc;

    @Test
    void fillsLabelsAtBothLevels() throws Exception {
        // Trace: user sex 1 becomes "1" and maps to 男; the child's sex 2 maps to 女 through
        // @DictEntity; the second user's sex 9 has no entry and keeps "?".
        mockMvc.perform(get("/users")).andExpect(jsonPath("$[0].sexName").value("男"))
                .andExpect(jsonPath("$[0].child.sexName").value("女")).andExpect(jsonPath("$[1].sexName").value("?"));
    }

    @Nested
    @SpringBootTest(properties = "simple.dict.enabled=false")
    class Disabled {

        @Autowired
        MockMvc mockMvc;

        @Test
        void fillsNothing() throws Exception {
            // The placeholder "?" set by the controller surviving shows the advice did nothing.
            mockMvc.perform(get("/users")).andExpect(jsonPath("$[0].sexName").value("?"));
        }
    }

    @AllArgsConstructor
    public static class User {
        public Integer sex;
        /**
         * relatedField makes the advice read sex; dictionaryParams is passed to the service, and
         * the lambda below ignores it.
         */
        @DictField(relatedField = "sex", dictionaryParams = "sex")
        public String sexName;
        /**
         * The null child of the inner user ends the recursion there.
         */
        @DictEntity
        public User child;
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    @RestController
    static class App {

        @Bean
        DictService dictService() {
            // Every call returns the same two entries, whatever params are passed.
            return params -> List.of(new DictItem("1", "男"), new DictItem("2", "女"));
        }

        @GetMapping("/users")
        List<User> users() {
            // Every label starts as "?", so a filled field can be told apart from one left
            // untouched.
            return List.of(new User(1, "?", new User(2, "?", null)), new User(9, "?", null));
        }
    }
}
