package com.vallavel.debugtreasure.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.vallavel.debugtreasure.HDLApp;
import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.base.BaseActivity;
import com.vallavel.debugtreasure.databinding.ActivityHdlSplashBinding;
import com.vallavel.debugtreasure.ui.login.HDLLoginActivity;
import com.vallavel.debugtreasure.utils.LocalManageUtil;
import com.vallavel.debugtreasure.utils.PermissionUtils;
import com.vallavel.debugtreasure.utils.SharedUtils;
import com.vallavel.debugtreasure.utils.ToastUtils;
import com.vallavel.debugtreasure.widget.StandardDialog;
import com.vallavel.linkpm.sdk.user.HDLLinkPMUser;
import com.vallavel.linkpm.sdk.utils.HDLSDKSPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class HDLSplashActivity extends BaseActivity {
    private static final String TAG = "HDLSplashActivity";
    private ActivityHdlSplashBinding viewBinding;

    @Override
    public Object getContentView() {
        viewBinding = ActivityHdlSplashBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void onBindView(Bundle savedInstanceState) {
        setTextCss();
        StandardDialog.Builder builder = new StandardDialog.Builder(_mActivity, "隐私协议", "用户信息保护规定\n" +
                "\n" +
                "更新日期：2022年9月1日\u000B\n" +
                "生效日期：2022年9月24日\n" +
                "\u00a0\n" +
                "为保护用户信息，维护用户信赖，优化用户体验，示例集团（下称“公司”）根据《中华人民共和国网络安全法》《中华人民共和国个人信息保护法》等相关法律、法规及司法解释，遵照《关于开展APP侵害用户权益专项整治工作的通知》，制定本规定。\n" +
                "\u00a0\n" +
                "\u00a0\n" +
                "本规定适用于引用或链接与公司有关的设备、网站或应用程序（统称为“服务”）等行为。\u00a0\n" +
                "\u00a0\n" +
                "用户使用公司服务前，请仔细阅读本规定，特别是免责、限责条款。\n" +
                "\u00a0\u00a0\n" +
                "一、服务中必要的信息收集\n" +
                "\u00a0\n" +
                "本规定中，“个人信息”指以电子或者其他方式记录的能够单独或者与其他信息结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。\n" +
                "公司收集用户的任何个人信息，均需事先征得用户同意。用户在使用公司服务前，在网页特定位置呈现的本规定末尾点击“同意”，即视为用户同意本规定中公司相关信息收集行为。\u00a0\u00a0\n" +
                "公司在提供服务的以下环节，涉及到用户必要信息的收集：\n" +
                "\u00a0\n" +
                "1.1会员注册\n" +
                "用户注册为公司会员时，需要填写姓名、性别、出生日期、身份证号码、手机号码、电子邮箱、住址、头像、昵称、密码等信息（如用户所在省份和城市、邮政编码、经度、纬度等），以及用户与示例公司的设备同步时所需的资料及数据。收集这些信息是为了帮助您完成App应用账户注册，保护您App帐号的安全。手机号码属于敏感信息，收集此类信息是为了满足相关法律法规的网络实名制要求。若您不提供这类信息，您也可以不使用我们的服务。\n" +
                "\u00a0\u00a0\n" +
                "1.3用户承接服务的设备中的信息\n" +
                "用户承接公司服务的设备中的软件及相关信息，如设备信息、日志信息、位置信息等，可能也会被收集。为避免歧义，本规定对此类信息作以界定：\n" +
                "\u00a0\u00a0\u00a0\u00a0设备信息：指用户下载或使用公司客户端软件，或访问网页使用公司服务时，公司会读取用户移动设备相关信息，包括但不限于硬件型号、IMEI号码和其他唯一设备标识符、MAC地址、IP地址、操作系统版本以及用于访问服务的设备的设置；读取用户使用的物联网电器使用信息，包括但不限于设备型号、设备运行状态、设备使用频次、设备内置摄像头拍摄情况等。\n" +
                "日志信息：用户在使用公司服务，或访问公司网站时，公司自动接收并记录用户浏览器和计算机信息，包括但不限于：IP地址、浏览器类型、使用语言、访问日期和时间、软硬件特征信息及登录网页记录等数据；物联网设备的日志信息。\n" +
                "位置信息（仅适用于特定服务/功能）：用户下载或使用公司客户端软件或访问网页、使用相关服务时，公司可能会读取与用户位置相关的信息，例如设备的GPS信号或附近的Wi-Fi接入点和手机信号发射塔的相关信息、国家代码、城市代码、移动网络代码、小区标识、经纬度信息和语言设置。位置信息可在用户设备丢失或被盗后，帮助发现并保护设备；有助于为用户提供正确版本的服务和准确位置导航，提升用户体验。属于用户自选功能。\n" +
                "使用信息：用户使用公司服务时，公司为向用户推送个性化服务，依据其个人偏好，在征得用户书面同意后，获取其相关测量数据或其他使用信息，例如：体脂称、肌肤仪、健康小管家、肌肤仪、血糖仪、尿检仪等设备测量的健康数据，食材存储信息或照片，以向用户推送健康提醒、舌尖美味等信息。\n" +
                "\u00a0\n" +
                "1.4第三方来源信息\n" +
                "公司可能会从其他用户或合作机构获得用户信息，该第三方包括但不限于经销商、用户选择连接的第三方社交网络服务等。\n" +
                "\u00a0\n" +
                "1.5其它环节收集的信息\n" +
                "公司在服务提供的其他环节可能也会收集相关信息。例如，问卷调查、用户体验活动等环节。收集时会说明收集内容、收集方式，并征得用户同意。\n" +
                "\u00a0\n" +
                "1.6用户选择性提供的信息\n" +
                "昵称、头像、手机号码信息收集：\n" +
                "当您注册app时，我们会收集您的昵称、头像、手机号码，收集这些信息是为了帮助您完成app注册，保护您app帐号的安全。手机号码属于敏感信息，收集此类信息是为了满足相关法律法规的网络实名制要求。若您不提供这类信息，您也可以不使用我们的服务。\n" +
                "\n" +
                "地理位置信息权限：\n" +
                "当您使用调试宝应用绑定家庭账户时，我们会在获得您的自主选择同意后，获取手机的地理位置信息权限，目的是为了向您提供智能家庭、智能设备的账户绑定服务。该信息属于敏感信息，拒绝提供该信息只会导致您无法全面使用我们提供的服务，但不影响您正常使用调试宝应用提供的其他服务。\n" +
                "手机后台地理位置信息申请权限：\n" +
                "当您使用app里面的智能化场景时，我们会在获得您的自主选择同意后，在手机后台获取手机的地理位置信息权限，目的是为了向您提供当你即将回家时，智能家居可以提前运行智能化设备，给你更好的家庭生活体验，该信息属于敏感信息，拒绝提供该信息只会导致您无法全面使用我们提供的服务，但不影响您正常使用调试宝应用提供的其他服务。\n" +
                "\n" +
                "摄像头与麦克风申请权限：\n" +
                "当您使用智能摄像头等设备时，我们会在获得您的自主选择同意后，获取手机的麦克风权限，目的是为了向您提供语音对讲服务，拒绝提供该信息只会导致您无法全面使用我们提供的个性化服务，但不影响您正常使用调试宝应用提供的其他服务。\n" +
                "手机通讯录权限\n" +
                "当您邀请家庭成员时，我们会在获得您自主选择同意后，获取手机通讯录权限（获取信息包含：手机号码、姓名），目的是为了向您提供该服务，拒绝提供该信息只会导致您无法全面使用我们提供的个性化服务，但不影响您正常使用调试宝应用提供的其他服务。\n" +
                "软件安装列表，唤醒其他软件的申请：\n" +
                "我们会在获得您自主选择同意后，获取用户的软件安装列表敏感信息行为说明，用于您唤醒目标应用，拒绝提供该信息只会导致您无法全面使用我们提供的个性化服务，但不影响您正常使用调试宝应用提供的其他服务。\n" +
                "用户可以选择不提供某些信息（例如，位置、设备测量的健康数据等），但这样可能会影响用户使用某些服务的能力。用户可以通过APP、设备本身（适用于部分设备）或恢复出厂设置来单独取消每个联网设备与互联网之间的连接的方式，从而不提供使用信息和日志信息。\n" +
                "信息的存储：\n" +
                "公司应根据用户选择，合理安排存储位置。通常存储于中华人民共和国境内。若要选择国外服务器，需要跨境传输，公司会单独取得用户授权，并依服务器所在地法律规定来保障用户信息安全。\u00a0\n" +
                "我们或我们的第三方合作伙伴可能通过cookie或同类技术收集您的信息，包括您的设备信息、浏览信息、点击信息，并将该等信息储存为日志信息，用于记住您的身份、分析您使用我们服务的情况、优化广告投放。您可以通过浏览器设置拒绝或管理cookie或同类技术的使用。同时，我们也会使用第三方SDK实现以上采集和使用，其中，如您使用部分手机厂商（如小米、华为、VIVO、OPPO等品牌）的手机使用app，我们接入的上述手机厂商Push SDK需要收集手机唯一标识信息（IMEI/android_id），并可能会收集您的手机型号、系统类型、系统版本、设备屏幕尺寸等参数用于实现我们产品信息的推送。\n" +
                "\n" +
                "\n" +
                "二、Cookie和网络Beacon等同类技术的使用\n" +
                "\u00a0\n" +
                "Cookie技术：用户访问公司网站或使用其相关服务时，公司会通过小型数据文件识别用户身份，以省去用户重复输入登录信息的步骤，或者帮助判断用户账户安全，便于公司了解最受用户欢迎的服务，并改善服务。\n" +
                "\u00a0\n" +
                "Cookie是计算机、电视、手机或其他设备上存储信息的小文件。\n" +
                "\u00a0\n" +
                "用户可以选择关闭Cookie，但公司的某些服务只能通过使用“Cookie”实现。修改或删除Cookie，可能会影响这些服务的使用。\n" +
                "\u00a0\n" +
                "此外，公司还使用网站信标和像素标签、移动分析软件等其他同类技术。\u00a0\n" +
                "\u00a0\n" +
                "2.1\u00a0网站信标和像素标签\u00a0\n" +
                "网页电子图像（称为“单像素”GIF文件或“网络beacon”）可以帮助用户访问某些cookie，方便公司收集用户浏览网页的信息，以按照用户喜好推送相关信息。如果用户不希望此类信息被收集，则可随时选择退订。\u00a0\n" +
                "\u00a0\n" +
                "2.2移动分析软件\u00a0\n" +
                "此类软件包括友盟数据统计SDK、示例行为统计SDK等，帮助公司了解公司APP在用户手机中的使用信息，包括使用频率、使用意外、累计次数、性能数据及程序崩溃发生的位置等。\u00a0\u00a0\u00a0\n" +
                "\u00a0\n" +
                "三、APP使用的到第三方SDK、用途和权限说明\n" +
                "3.1极光推送（包含华为推送sdk、小米推送sdk、vivo推送sdk、oppo推送sdk、魅族推送sdk）：\n" +
                "极光推送sdk会获取用户的手机设备的唯一标识IMEI号，用于优化向手机用户推送消息的功能，向您精准推送消息\n" +
                "\n" +
                "3.2丰林SDK\n" +
                "丰林sdk将申请您的录音（对讲功能）、文件存储权限（截图功能）、相机(扫码功能)\n" +
                "\n" +
                "3.3 高德地图sdk\n" +
                "高德地图sdk将获取Wi-Fi状态信息、定位信息，用于获取手机定位与储存权限（用于写入离线定位数据）\n" +
                "\n" +
                "3.4乐橙sdk\n" +
                "乐橙sdk将申请您的录音（对讲功能）、文件存储权限（截图功能）、定位权限(WIFI热点信息获取）、相机(扫码功能)\n" +
                "\n" +
                "3.5\u00a0萤石sdk\u00a0\n" +
                "萤石sdk将申请您的录音（对讲功能）、文件存储权限（截图功能）、定位权限(WIFI热点信息获取）、相机(扫码功能)\n" +
                "\n" +
                "3.6\u00a0友盟sdk（包含微信分享、QQ互联）：\n" +
                "友盟+SDK需要收集您的设备Mac地址、唯一设备识别码（IMEI/android ID /IDFA/OPENUDID/GUID/SIM卡/IMSI 信息）以提供统计分析服务，并通过地理位置校准报表数据准确性，提供基础反作弊能力\n" +
                "四、公司对存贮信息的使用\n" +
                "所收集的个人信息只能用于以下项目：\u00a0\n" +
                "4.1信息的存储\n" +
                "信息存储的方式和期限\n" +
                "•\u00a0我们会通过安全的方式存储您的信息，包括本地存储（例如利用APP进行数据缓存）、数据库和服务器日志。\n" +
                "•\u00a0一般情况下，我们只会在为实现服务目的所必需的时间内或法律法规规定的条件下存储您的个人信息。\n" +
                "信息存储的地域\n" +
                "•\u00a0我们会按照法律法规规定，将境内收集的用户个人信息存储于中国境内。\n" +
                "•\u00a0目前我们不会跨境传输或存储您的个人信息。将来如需跨境传输或存储的，我们会向您告知信息出境的目的、接收方、安全保证措施和安全风险，并征得您的同意。\n" +
                "产品或服务停止运营时的通知\n" +
                "•\u00a0当我们的产品或服务发生停止运营的情况时，我们将以推送通知、公告等形式通知您，并在合理期限内删除您的个人信息或进行匿名化处理（所谓“匿名化处理”，是指通过对个人信息的技术处理，使得个人信息主体无法被识别，且处理后的信息不能被复原的过程），法律法规另有规定的除外。\n" +
                "\n" +
                "4.2创建用户示例账号，以及验证用户身份，保护其账号安全；\n" +
                "4.3处理用户订单；\n" +
                "4.4便于用户激活和控制、使用设备；\n" +
                "部分示例设备登录、激活过程需要使用的信息包括：MAC地址、机器编码、TYPEID、WIFI密码等。若激活失败，需要读取相关设备信息和日志信息判断失败原因。\n" +
                "4.5了解用户设备状态；\n" +
                "4.6便于用户查找设备；\u00a0\n" +
                "软件“查找设备”功能，在用户设备丢失或被盗后，帮助发现并保护设备。用户借助App或网站提供的位置信息定位设备，清除设备内容或锁定设备。\n" +
                "4.7提供基于位置的服务；\n" +
                "公司会使用位置信息为用户提供正确版本的服务和准确位置，提升体验。\u00a0\n" +
                "4.8便于用户使用第三方功能；\n" +
                "公司少数服务由第三方服务供应商提供。因此，用户的某些信息需要分享给有限的第三方。\n" +
                "4.9设备自动化；\n" +
                "用户设备上报的事件信息（信息来自用户添加的设备)可以用于创建其个人的自动化任务。\n" +
                "4.11用于设备自动决策\n" +
                "在某些业务场景中，公司可能仅依据信息系统、算法等在内的非人工自动决策机制作出决定。该决定仅供参考，公司不承担由此产生的任何责任。\u00a0\n" +
                "4.12收集用户反馈\n" +
                "为了跟踪用户选择提供的反馈，公司可能会使用用户提供的个人信息与其联系，并保留记录。\u00a0\n" +
                "4.13评估和分析市场、客户、产品及服务\n" +
                "公司汇总各方信息，综合分析，以改善服务并提升服务。\n" +
                "4.14为用户提供社区互动服务\n" +
                "如果用户参与公司的用户社区，与社区其他用户交流，其头像、昵称等个人信息应在论坛页面显示。\u00a0\n" +
                "4.15发送通知\n" +
                "公司可能会使用用户个人信息向其发送重要通知，例如设备异常、定制的设备推送、购物的物流信息和公司规定变更等通知。\u00a0\n" +
                "4.16\u00a0管理抽奖等促销活动\n" +
                "如用户参与抽奖、竞赛等推广活动，其信息会被用于管理此类活动。如用户的手机号或昵称脱敏后可能会被写入公开的中奖名单。若该活动是公司与第三方联合推广，用户的某些信息可能会被分享给第三方，以便其向用户发放奖品或提供服务。\n" +
                "4.17提供其他公司服务\n" +
                "公司可能通过更新网站页面、APP版本或设备固件等方式，为用户提供更加多样化地服务。当用户信息被用于本规定未载明的其他用途，或应基于特定目的收集的信息用于其他目的时，应以确认协议、具体确认行为、更新隐私权协议等形式征得用户同意。\n" +
                "\u00a0\n" +
                "五、公司审慎处理信息共享\n" +
                "\u00a0\n" +
                "为开展必要的业务，公司在征得用户同意后，可与以下合作第三方审慎共享部分用户特定信息：\u00a0\n" +
                "5.1公司关联公司\n" +
                "为便于公司基于统一账号系统向用户提供服务、推荐信息并保护相关信息、财产安全，部分用户特定个人信息可能会在公司的关联公司之间共享。共享个人信息，应签署专门信息保护协议。\n" +
                "5.2授权合作伙伴\n" +
                "公司可能与可信的授权合作伙伴共享用户信息，包括账户信息、设备信息以及位置信息，以保障顺利为用户提供服务。公司不对合作伙伴的信息侵权行为负责。公司授权合作伙伴包括但不限于以下类型：\n" +
                "（1）广告、分析服务类；\n" +
                "（2）供应商、服务提供商。\n" +
                "第二项包括提供技术服务、电信服务、客户服务、风控服务、审计服务、法律服务的机构、电子商务公司及线下卖场等实体。\u00a0\n" +
                "公司应与共享对象签署严格的保密协定，并确保其依法、依规保护、处理所分享的信息。对于敏感数据，应督促第三方采用加密技术。发现其违约行为应采取有效措施及时制止，直至终止合作。\n" +
                "除以上共享情况外，公司在征得用户同意后，也可与其他第三方共享部分用户特定信息。\u00a0\u00a0\n" +
                "\u00a0\n" +
                "六、收集信息无需用户同意的情形\n" +
                "\u00a0\n" +
                "依据相关法律、法规及有关标准，以下情形下，公司有权收集、使用用户信息并无需其同意：\n" +
                "1.\u00a0为配合国家权力机关维护国家安全、保护公共卫生、诉讼等行为；\n" +
                "2.用户已经自愿公开，或已经新闻报道、政府信息公开、统计报告、学术研究等公开的信息；\n" +
                "3.\u00a0履行与用户所签署的合同所必需的个人信息；\n" +
                "4.\u00a0维护产品或服务安全稳定运行所必需的信息，例如发现、处置相关故障；\n" +
                "5.\u00a0法律法规所允许的其他情形。\n" +
                "\u00a0\n" +
                "七、\u00a0信息保存的方式和期限\u00a0\n" +
                "\u00a0我们会通过安全的方式存储您的信息，包括本地存储（例如利用APP进行数据缓存）、数据库和服务器日志。\n" +
                "一般情况下，我们只会在为实现服务目的所必需的时间内或法律法规规定的条件下存储您的个人信息。\n" +
                "为了保持服务的持续性和用户体验的一致性，个人信息通常不会在单项服务完成后立即删除。但也不会长期保存，各类信息保存期限如下：\n" +
                "用户问题与反馈数据保存3年；用户个性化相关数据保存2年；其他数据保存期限不超过10年。超过保存期限的信息应删除或匿名化处理，但法律另有规定的依法办理。\n" +
                "\n" +
                "八、\u00a0用户信息保护\n" +
                "8.1采取一切可行、有效的措施，保护用户个人信息\n" +
                "（1）用户浏览器与“服务”之间交换数据受SSL加密保护；（2）网站提供https安全浏览方式；（3）使用数据加密技术；（4）采用md5加盐机制散列化保存用户密码；（5）使用受信赖的保护机制防止黑客攻击；（6）部署个人信息访问控制机制，实施依岗特定化权限控制，签署保密协议，监控操作情况等；（7）加强公司员工信息保护培训。\n" +
                "8.2建立信息安全责任制。\n" +
                "如果用户信息被非授权访问、公开披露、篡改、或毁坏，公司应赔偿用户因此而遭受的损失，并追究相关人员的法律责任。因用户未能保持个人信息的私密性而导致用户个人信息泄漏或被非法披露，由此造成的损失由用户承担。\u00a0\n" +
                "8.建立重大事故用户告知机制\n" +
                "信息安全事件发生后，应及时告知用户基本情况和可能影响，已采取或要采取的措施，通知用户自主防范和降低风险的建议、对用户补救措施等。\u00a0\n" +
                "8.4加强用户账户安全辅导\n" +
                "\u00a0（1）用户向第三方永久性售出或转让设备使用权之前，确保退出用户账户并删除配对网站或APP；（2）用户出售设备（如家电），应重置设备并恢复出厂设置；（3）用户购买二手设备，应检查APP中或设备商的账户设置以确保没有与未知用户相关联；（4）应在软件或设备中设置相关项目，及时解答、辅导、解决用户信息安全问题。\n" +
                "8.5信息共享责任\n" +
                "如公司与第三方共享源自EEA区域内的个人数据，无论该第三方是否是EEA之外的关联公司、合作伙伴，公司均根据欧盟标准合同条款或GDPR规定分配责任。\n" +
                "\n" +
                "九、\u00a0用户权利\n" +
                "\u00a0\n" +
                "1.\u00a0访问、更正、删除本人个人信息；公司违法、违约、未经同意使用用户信息，用户有权要求其立即更正并消除不利影响；用户注销账号、公司停止提供服务，用户可以要求公司删除本人信息：\u00a0\n" +
                "2.\u00a0改变用户授权范围\u00a0用户可以提交请求，变更或撤销同意公司收集其个人信息的约定。如果由于用户违约撤销授权导致公司部分服务无法开展，用户应当承担由此给公司造成的损失。\u00a0\n" +
                "3.\u00a0用户有权享受公司免费提供的访问、更正、更新、删除等服务，但是保留对用户数据访问请求收取合理费用的权利。\n" +
                "特殊情形下，公司不得向用户提供其个人资料，例如：用户接收资料可能会对其有危险；用户个人资料涉及正在进行的司法调查等程序；用户个人资料涉及商业敏感决策；其他人的个人资料也包含在同一份记录中。\n" +
                "\u00a0\u00a0\u00a0\u00a04.账号注销\n" +
                "       请联系示例进行注销，联系邮箱：support@mail.example  电话：4000000000\n" +
                "\n" +
                "十、\u00a0未成年用户个人信息保护\n" +
                "\u00a0\n" +
                "公司服务的少数受众为未成年人。在法定范围内，经父母或监护人同意，公司可收集未成年用户的个人信息。\u00a0如收集未成年人信息违反法定程序或未经同意，公司应承担相应责任，并应立即删除相应信息。\n" +
                "\n" +
                "十一、\u00a0用户个人信息的存储地点\u00a0\n" +
                "\u00a0\n" +
                "公司所收集的个人信息，应存储在中华人民共和国境内。\n" +
                "\u00a0\n" +
                "通过遍布全球的资源和服务器，用户个人信息可能会被转移到用户使用产品或服务所在国家/地区的境外管辖区，或者受到来自这些管辖区的访问。尽管这些国家或地区数据保护法各异，公司应确保用户个人信息得到在中华人民共和国境内同等的保护。\n" +
                "\u00a0\n" +
                "十二、\u00a0本规定适用的例外事项\u00a0\n" +
                "\u00a0\n" +
                "本规定不适用于本公司有合作关系，或经公司授权的第三方提供的产品和服务。以下特定产品或服务为第三方提供：\n" +
                "\u00a0\n" +
                "1.\u00a0支付宝、微信或其他第三方的支付服务；\n" +
                "2.\u00a0公司网站内的社交媒体推送功能；\n" +
                "3.\u00a0用户使用微信、QQ、淘宝、京东等快捷登录；\n" +
                "4.\u00a0用户通过公司提供的应用端使用第三方服务，例如打开、访问、浏览、检索或注册登录视频网站、音乐应用、地图应用、天气查询应用等。\u00a0\u00a0\u00a0\n" +
                "5.\u00a0其它可能被第三方收集信息的情形。\n" +
                "用户在使用第三方功能时，发生信息安全事故，应依照其与第三方签署的信息安全协议或第三方信息保护规定处理，本公司不承担责任。\n" +
                "\u00a0\n" +
                "十三、\u00a0重大变更的通知\n" +
                "\u00a0\n" +
                "本规定修订版本，一经公布立即生效。未经用户同意，变更后的规定不应削减用户依原规定所应享有的权利。相关重大变更，公司应以便捷、有效的方式，及时通知用户。\n" +
                "\u00a0\n" +
                "“重大变更”包括但不限于：\n" +
                "1.\u00a0公司服务模式，包括处理个人信息的目的、处理的个人信息类型、个人信息的使用方式等；\n" +
                "2.\u00a0公司所有权结构发生重大变化，如业务调整、破产并购等；\u00a0\n" +
                "3.\u00a0个人信息公开披露的主要对象发生变化；\u00a0\n" +
                "4.\u00a0用户参与信息保护的权利及其行使方式发生重大变化；\u00a0\n" +
                "5.\u00a0公司处理个人信息安全的部门、联络方式及投诉渠道发生变化；\u00a0\n" +
                "6.\u00a0个人信息安全影响评估报告表明存在高风险时。\n" +
                "\n" +
                "十四、\u00a0联系方式\n" +
                "\n" +
                "公司名称：示例集团\n" +
                "地址：示例省示例市示例区示例路1号\n" +
                "联系电话：000-00000000\n", "拒绝", "我同意", 0)
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HDLSDKSPUtils.put("showPrivaty",true);
                        initView();
                    }
                }).setCancelButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        boolean showPrivaty = HDLSDKSPUtils.getBoolean("showPrivaty");
        if (!showPrivaty){
            builder.create().show();
            builder.setContentGravityLeft();
        }else {
            initView();
        }


    }

    private void initPermission() {
        int authorizeStaus = PermissionUtils.getAuthorizeStaus(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
        switch (authorizeStaus) {
            case 2:
                ToastUtils.showToast(R.string.permission_open);
                break;
            case 1:
            case 3:
                XXPermissions.with(this)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean allGranted) {
                                SharedUtils.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE,true);
                                initView();
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                SharedUtils.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE,true);
                            }
                        });
                break;
            case 0:
                 initView();
                break;
            default:
                break;
        }
    }

    /**
     * 设置字体
     */
    private void setTextCss() {
        if (LocalManageUtil.getSystemLocale(this).getLanguage().equals("zh")) {
            String string = viewBinding.splashTipTextView.getText().toString();
            Integer end = string.substring(1, string.indexOf("丨")).length();
            SpannableString textStyle = new SpannableString(string);
            textStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textStyle.setSpan(new AbsoluteSizeSpan(16, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewBinding.splashTipTextView.setText(textStyle);
        }

    }

    private void initView() {
        checkIfLogin();


    }
    private void checkIfLogin() {
        //倒计时
        countDownTimerPhoneCode.start();
    }

    private CountDownTimer countDownTimerPhoneCode = new CountDownTimer(1 * 1000, 500) {

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (HDLLinkPMUser.getInstance().isLogin()) {
                ((HDLApp) getApplication()).initThirdSDK();
                startActivity(HDLHomeActivity.class);
            } else {
                startActivity(HDLLoginActivity.class);
            }
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        countDownTimerPhoneCode.cancel();
        super.onDestroy();
    }

}
