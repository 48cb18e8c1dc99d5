package cn.renvivan.starter.s3.service;

import cn.renvivan.starter.s3.domain.req.StorageObjectReq;
import cn.renvivan.starter.s3.domain.resp.StorageObjectResp;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.*;
import lombok.AllArgsConstructor;

/**
 * Lists a bucket's objects by prefix, a page at a time.
 */
@AllArgsConstructor
public class StorageService {

    private final AmazonS3 amazonS3;

    public StorageObjectResp listObjects(StorageObjectReq req) {
        ObjectListing listing = amazonS3.listObjects(new ListObjectsRequest().withBucketName(req.getBucketName())
                .withPrefix(req.getPrefixFileName()).withMaxKeys(req.getPageSize()));
        return new StorageObjectResp(listing, listing.getObjectSummaries());
    }
}
