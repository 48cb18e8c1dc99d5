package cn.renvivan.starter.s3;

import static org.junit.jupiter.api.Assertions.*;

import cn.renvivan.starter.s3.domain.req.StorageObjectReq;
import cn.renvivan.starter.s3.domain.resp.StorageObjectResp;
import cn.renvivan.starter.s3.service.StorageService;
import com.amazonaws.services.s3.AmazonS3;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = {"simple.s3.endpoint=http://127.0.0.1:4568", "simple.s3.region=us-east-1",
        "simple.s3.access-key=S3RVER", "simple.s3.secret-key=S3RVER"})
class StorageServiceTest {

    @Autowired
    AmazonS3 amazonS3;

    @Autowired
    StorageService storageService;

    @Test
    void listsByPrefixPageByPage() {
        String bucket = "b" + System.nanoTime();
        amazonS3.createBucket(bucket);
        for (String key : new String[] {"p/1", "p/2", "p/3", "q/1"}) {
            amazonS3.putObject(bucket, key, key);
        }
        StorageObjectResp resp = storageService.listObjects(new StorageObjectReq(bucket, "p/", 2));
        assertEquals(2, resp.getSummaries().size());
        assertTrue(resp.getObjectListing().isTruncated());
        assertEquals("p/3", amazonS3.listNextBatchOfObjects(resp.getObjectListing()).getObjectSummaries().get(0).getKey());
    }

    @SpringBootConfiguration
    @EnableAutoConfiguration
    static class App {
    }
}
