package cn.renvivan.starter.s3;

import cn.renvivan.starter.s3.service.StorageService;
import com.amazonaws.auth.*;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.s3.*;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Bean;

/**
 * AmazonS3 from simple.s3.*, and the StorageService on it.
 */
@AutoConfiguration
public class S3AutoConfiguration {

    @Bean
    public AmazonS3 amazonS3(@Value("${simple.s3.endpoint}") String endpoint, @Value("${simple.s3.region}") String region,
            @Value("${simple.s3.access-key}") String accessKey, @Value("${simple.s3.secret-key}") String secretKey) {
        return AmazonS3ClientBuilder.standard().withEndpointConfiguration(new EndpointConfiguration(endpoint, region))
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKey, secretKey)))
                .withPathStyleAccessEnabled(true).withChunkedEncodingDisabled(true).build();
    }

    @Bean
    public StorageService storageService(AmazonS3 amazonS3) {
        return new StorageService(amazonS3);
    }
}
