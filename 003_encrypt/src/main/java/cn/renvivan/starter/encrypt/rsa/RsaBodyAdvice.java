package cn.renvivan.starter.encrypt.rsa;

import cn.renvivan.starter.encrypt.rsa.annotation.UnEncrypted;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.*;
import java.lang.reflect.Type;
import java.security.*;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import lombok.SneakyThrows;
import org.springframework.beans.factory.annotation.*;
import org.springframework.core.MethodParameter;
import org.springframework.http.*;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonInputMessage;
import org.springframework.http.server.*;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.*;

/**
 * RSA加解密：请求体用私钥解密，响应体转JSON后用私钥加密，@UnEncrypted方法除外
 */
@RestControllerAdvice
public class RsaBodyAdvice extends RequestBodyAdviceAdapter implements ResponseBodyAdvice<Object> {

    @Value("${simple.encrypt.rsa.private-key:}")
    private String privateKey;

    @Autowired
    private ObjectMapper objectMapper;

    @Override
    public boolean supports(MethodParameter parameter, Type targetType, Class<? extends HttpMessageConverter<?>> converterType) {
        return !parameter.hasMethodAnnotation(UnEncrypted.class);
    }

    @Override
    public boolean supports(MethodParameter returnType, Class<? extends HttpMessageConverter<?>> converterType) {
        return !returnType.hasMethodAnnotation(UnEncrypted.class);
    }

    @Override
    public HttpInputMessage beforeBodyRead(HttpInputMessage message, MethodParameter parameter, Type targetType,
            Class<? extends HttpMessageConverter<?>> converterType) throws IOException {
        byte[] body = rsa(Cipher.DECRYPT_MODE, privateKey(), Base64.getMimeDecoder().decode(message.getBody().readAllBytes()));
        return new MappingJacksonInputMessage(new ByteArrayInputStream(body), message.getHeaders());
    }

    @Override
    @SneakyThrows
    public Object beforeBodyWrite(Object body, MethodParameter returnType, MediaType contentType,
            Class<? extends HttpMessageConverter<?>> converterType, ServerHttpRequest request, ServerHttpResponse response) {
        return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, privateKey(), objectMapper.writeValueAsBytes(body)));
    }

    @SneakyThrows
    private Key privateKey() {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
    }

    // RSA/ECB/PKCS1Padding分段：加密每段密钥字节数-11，解密每段密钥字节数
    @SneakyThrows
    static byte[] rsa(int mode, Key key, byte[] data) {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        int block = ((RSAKey) key).getModulus().bitLength() / 8 - (mode == Cipher.ENCRYPT_MODE ? 11 : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += block) {
            out.writeBytes(cipher.doFinal(data, i, Math.min(block, data.length - i)));
        }
        return out.toByteArray();
    }
}
