/*
 * Holds the inputs for a prefix query on one bucket, namely the bucket name, the key prefix and
 * the page size, with Lombok-generated accessors and builder.
 */
package cn.renvivan.starter.s3.domain.req;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class StorageObjectReq {

    /**
     * 桶名
     */
    private String bucketName;

    /**
     * 想要查询的前缀文本
     */
    private String prefixFileName;

    /**
     * 每页大小
     */
    private Integer pageSize;
}
